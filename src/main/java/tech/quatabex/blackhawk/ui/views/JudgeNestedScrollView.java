/*
 * HorizontalScrollView that hands touch control back to its parent at its edges and when a gesture
 * ends. During a move, being at the left end (scrollX 0) or the right end calls
 * requestDisallowInterceptTouchEvent(false), so an enclosing scroller or pager may take over; UP
 * and CANCEL do the same. It never sets the flag to true itself, and every event still goes
 * through the normal HorizontalScrollView handling.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.jd.getwell.utils.LogUtils;

/**
 * class : {@link JudgeNestedScrollView}
 *
 * describe : 获取条件，进行判断
 */
public class JudgeNestedScrollView extends HorizontalScrollView {

    public JudgeNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.isScrollToLeft() || this.isScrollToRight()) {
                    LogUtils.e("滑到"+(this.isScrollToLeft()?"左边":"右边"));
                    // The log names the left side when scrollX is 0, else the right.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isScrollToRight() {
        // Reads the last child, so it needs at least one; with content right edge 1500 and width
        // 500 it is at the right end when scrollX is 1000.
        if (getChildAt(getChildCount() - 1).getRight() == (this.getScrollX() + this.getWidth())) {
            return true;
        }
        return false;
    }

    private boolean isScrollToLeft() {
        if (this.getScrollX() == 0) {
            return true;
        }
        return false;
    }
}
