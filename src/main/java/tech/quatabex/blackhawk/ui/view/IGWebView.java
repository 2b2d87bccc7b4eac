/*
 * One callback, onMeasureOk, which takes no arguments.
 */
package tech.quatabex.blackhawk.ui.view;

public interface IGWebView
{
    void onMeasureOk();
}
