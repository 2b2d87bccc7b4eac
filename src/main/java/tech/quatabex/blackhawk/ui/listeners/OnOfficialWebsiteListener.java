/*
 * Adds no methods to OnBackListener, so implementers handle only the back click.
 */
package tech.quatabex.blackhawk.ui.listeners;

public interface OnOfficialWebsiteListener extends OnBackListener
{
}
