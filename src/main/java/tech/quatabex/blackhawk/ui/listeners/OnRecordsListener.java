/*
 * Adds no methods to OnBackListener, so only the back click has to be implemented.
 */
package tech.quatabex.blackhawk.ui.listeners;

public interface OnRecordsListener extends OnBackListener
{
}
