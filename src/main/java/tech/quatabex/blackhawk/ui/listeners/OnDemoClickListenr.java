/*
 * Empty class that declares no fields, methods or behaviour of any kind.
 */
package tech.quatabex.blackhawk.ui.listeners;

public class OnDemoClickListenr
{
}
