/*
 * Horizontal scroller of three side-by-side panels (v1, v2, v3) that zooms their images with the
 * scroll and snaps to one panel when scrolling stops. onLayout derives the scroll offsets for
 * panels 1 and 2. onScrollChanged stores the offset, scales the two images nearest it between 0.6
 * and 1, and arms a 100 ms polling task. When no scroll change has come for longer than that,
 * onOverScrolled picks the nearest panel and showPage animates to it and notifies the listener.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.jd.getwell.utils.LogUtils;
import com.wz.libs.core.utils.SystemUtils;

import tech.quatabex.blackhawk.databinding.ViewTrainingImagesBinding;

public class TrainingScrollView extends JudgeNestedScrollView {

    ViewTrainingImagesBinding binding;
    boolean isTouch;
    /**
     * Index 0 to 2 of the panel last snapped to or shown; written by onOverScrolled and showPage
     * and returned by getCurrentPageIndex.
     */
    int mPage = 0;
    /**
     * Latest horizontal scroll offset, saved by onScrollChanged and read when scrolling settles to
     * choose a panel.
     */
    int moveX = 0;
    /**
     * Snap targets: page2x is the offset that centres v2 on screen, and page3x puts the screen's
     * left edge at v2's midpoint.
     */
    int pageWidth, page2x, page3x;
    int v2Width;
    int widthPixels;

    OnPageChangeListener onPageChangeListener;

    public TrainingScrollView(@NonNull Context context) {
        super(context);
        onCreateView();
    }

    public TrainingScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreateView();
    }

    public TrainingScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreateView();
    }

    void onCreateView() {
        binding = ViewTrainingImagesBinding.inflate(LayoutInflater.from(getContext()), this, true);

        widthPixels = getResources().getDisplayMetrics().widthPixels;
        // Each side panel is the screen width less 75dp; e.g. if 75dp is 225px, a 1080px screen
        // gives 855px.
        pageWidth = widthPixels - SystemUtils.dip2px(getContext(), 75);

        binding.v1.getLayoutParams().width = pageWidth;
        binding.v1.setLayoutParams(binding.v1.getLayoutParams());

        binding.v3.getLayoutParams().width = pageWidth;
        binding.v3.setLayoutParams(binding.v3.getLayoutParams());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Recomputed after every layout because v2's width is known only once measured; with v1
        // 855px and v2 600px on a 1080px screen, page2x = 855 - (540 - 300) = 615 and page3x = 855
        // + 300 = 1155.
        v2Width = binding.v2.getWidth();
        page2x = binding.v1.getWidth() - (widthPixels / 2 - v2Width / 2);
        page3x = binding.v1.getWidth() + binding.v2.getWidth() / 2;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        LogUtils.e("l =" + l + " t = " + t + " oldl = " + oldl + " oldt = " + oldt);
        moveX = l;

        // Only one scrollerTask is pending at a time: it is posted while lastScrollUpdate is -1,
        // and it reposts itself while changes keep arriving.
        if (lastScrollUpdate == -1) // 说明OnOverScrolled还未执行，或者执行后DelayRunnable也执行了
            postDelayed(scrollerTask, delayMillis); // 开始延时执行
        lastScrollUpdate = System.currentTimeMillis(); // 记录时间的改变
        // Between panels 0 and 1 the fraction falls from 1 as moveX grows; with page2x 615 and
        // moveX 123 it is 0.8, so v1Image shows at 0.8 and v2Image at the 0.6 floor. At moveX 0
        // neither branch runs and the scales keep their last values.
        if (moveX > 0 && moveX <= page2x) {
            float scale = 1 - (float) moveX / page2x;
            LogUtils.e(" scale = " + scale);
            float v1Scale = getScale(scale);
            binding.v1Image.setScaleX(v1Scale);
            binding.v1Image.setScaleY(v1Scale);

            float v2Scale = getScale(1 -  scale);
            binding.v2Image.setScaleX(v2Scale);
            binding.v2Image.setScaleY(v2Scale);
        } else if (moveX > page2x && moveX <= page3x) {
            // Between panels 1 and 2 the fraction rises from 0 to 1; with page2x 615, page3x 1155
            // and moveX 885 it is 0.5, so v2Image and v3Image both sit at the 0.6 floor.
            float scale = (float) (moveX - page2x) / (page3x - page2x);

            float v2Scale = getScale(1 - scale);
            binding.v2Image.setScaleX(v2Scale);
            binding.v2Image.setScaleY(v2Scale);

            float v3Scale = getScale(scale);
            binding.v3Image.setScaleX(v3Scale);
            binding.v3Image.setScaleY(v3Scale);
            LogUtils.e(" v3Image scale = " + v3Scale);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouch = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                isTouch = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /** 以下方式来判断ScrollView的fling何时停止 **/

    final long delayMillis = 100;
    long lastScrollUpdate = -1L;

    /**
     * Runs every delayMillis; once more than delayMillis has passed with no scroll change, it
     * resets lastScrollUpdate to -1 so the next scroll re-arms it, and then snaps.
     */
    private Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - lastScrollUpdate > delayMillis) { // 距离上次的滑动已经超过delayMillis
                lastScrollUpdate = -1L;
                onOverScrolled(); // 滑动停止
            } else // 同OnOverScrolled的情况
                postDelayed(this, delayMillis);
        }
    };

    void onOverScrolled() {
        LogUtils.e("scrollView停止移动了");
        // With page2x 615, page3x 1155 and v2Width 600, a moveX up to 307 gives panel 0, 308 to
        // 854 gives panel 1, and 855 or more gives panel 2.
        if (moveX <= page2x / 2) {
            mPage = 0;
            showPage(0);
        } else if (moveX > page2x / 2 && moveX < page3x - v2Width / 2) {
            mPage = 1;
            showPage(1);
        } else {
            mPage = 2;
            showPage(2);
        }

    }

    /**
     * Indices other than 1 and 2 scroll to offset 0, while mPage and the listener still get the
     * index as passed.
     */
    public void showPage(int page) {
        int scrollX = 0;

        switch (page) {
            case 1:
                scrollX = page2x;
                break;
            case 2:
                scrollX = page3x;
                break;
            default:
                scrollX = 0;
                break;
        }

        mPage = page;
        // This animated scroll also reports through onScrollChanged, so the stop detector runs
        // onOverScrolled again once it settles.
        smoothScrollTo(scrollX, 0);

        if (null != onPageChangeListener) {
            onPageChangeListener.onPageSelected(mPage);
        }

    }

    public int getCurrentPageIndex() {
        return mPage;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int index);
    }

    final float min = 0.6f;

    /**
     * Clamps to a floor of min, so an image is never drawn below 60% of its size.
     */
    float getScale(float scale) {
        if (scale <= min) {
            return min;
        }
        return scale;
    }
}
