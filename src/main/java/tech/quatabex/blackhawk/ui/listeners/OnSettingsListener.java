/*
 * Declares nothing beyond OnBackListener, so only the back click is handled.
 */
package tech.quatabex.blackhawk.ui.listeners;

public interface OnSettingsListener extends OnBackListener
{
}
