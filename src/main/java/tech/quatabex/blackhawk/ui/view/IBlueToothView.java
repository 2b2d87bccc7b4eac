/*
 * View callbacks that ask for Bluetooth to be opened and for location permission to be opened.
 */
package tech.quatabex.blackhawk.ui.view;

public interface IBlueToothView
{
    void onOpenBlueTooth();

    void onOpenLocationPermission();
}
