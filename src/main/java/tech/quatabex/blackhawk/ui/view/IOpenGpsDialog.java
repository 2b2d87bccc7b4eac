/*
 * One callback, onOpenGps, which takes no arguments and returns nothing.
 */
package tech.quatabex.blackhawk.ui.view;

public interface IOpenGpsDialog
{
    void onOpenGps();
}
