/*
 * Holds a data-bound banner that onShow fades in over 300 ms and that a delayed hideTask fades out
 * again, setting it GONE when that fade ends. onShow first cancels any pending hide and any
 * running fade, so the visible time always counts from the latest call. With the default 3000 ms,
 * the fade-out starts 3000 ms after the last onShow and the view is gone at 3300 ms.
 */
package tech.quatabex.blackhawk.ui.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tech.quatabex.blackhawk.databinding.ViewSuspensionBinding;

/**
 * Banner floating at the top of an activity's content. The caller adds it to the content view;
 * each onShow() fades it in and hides it again once the duration has passed.
 */
public class SuspensionView extends FrameLayout {

    ViewSuspensionBinding binding;
    int duration = 3000;

    /**
     * One instance is reused so that removeCallbacks in onShow can find and cancel a pending hide.
     */
    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            onHide();
        }
    };

    public SuspensionView(Activity activity) {
        super(activity);
        binding = ViewSuspensionBinding.inflate(LayoutInflater.from(activity), this, true);
        // Full width at the top of the content, only as high as the banner, so the screen below
        // stays touchable.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /**
     * How long, in milliseconds, the banner stays after onShow().
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setContent(String content) {
        binding.setContent(content);
    }

    /**
     * Shows the banner; showing it again while it is up restarts the duration.
     */
    public void onShow() {
        removeCallbacks(hideTask);
        // Cancelling a fade-out that is under way also drops its end action, which would otherwise
        // set the view GONE right after this show.
        animate().cancel();
        if (getVisibility() != VISIBLE) {
            // Only a hidden banner starts from transparent; one already up fades on from its
            // current alpha instead of flashing.
            setAlpha(0f);
            setVisibility(VISIBLE);
        }
        animate().alpha(1f).setDuration(300).start();
        postDelayed(hideTask, duration);
    }

    void onHide() {
        animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }).start();
    }
}
