/*
 * One callback that signals a custom animation has finished.
 */
package tech.quatabex.blackhawk.ui.view;

public interface ICusAnimationListener
{
    void onAnimationFinish();
}
