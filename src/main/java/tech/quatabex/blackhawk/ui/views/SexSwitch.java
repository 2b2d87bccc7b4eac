/*
 * Draws a pill-shaped two-choice switch and turns taps into a sex value. onTouchEvent claims the
 * gesture on ACTION_DOWN. On ACTION_UP it picks the half under the finger, stores it through
 * showSex and only then tells the listener. onDraw reads the single sex field to decide which half
 * gets the white thumb, and hands each half's icon and word to drawItem, which centres them and
 * styles them as selected or faded. showSex sets the value from code and never calls the listener.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wz.libs.core.utils.SystemUtils;

import tech.quatabex.blackhawk.R;

/**
 * Two-state male / female switch. The left half is male (sex 1), the right half female (sex 0),
 * the same values the user profile uses. Tapping a half selects it.
 */
public class SexSwitch extends View {

    static final int SEX_WOMAN = 0;
    static final int SEX_MAN = 1;

    Paint trackPaint;
    Paint thumbPaint;
    Paint textPaint;
    RectF rect = new RectF();
    Drawable manDrawable;
    Drawable womanDrawable;
    String manText;
    String womanText;
    int thumbInset;
    int iconSize;
    int iconGap;

    /**
     * Starts as SEX_WOMAN, so until showSex is called the right half is drawn selected; onDraw
     * treats any value other than SEX_MAN the same way.
     */
    int sex = SEX_WOMAN;

    OnValueChangedListener onValueChangedListener;

    public SexSwitch(@NonNull Context context) {
        super(context);
        init();
    }

    public SexSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SexSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        thumbInset = SystemUtils.dip2px(getContext(), 3);
        iconSize = SystemUtils.dip2px(getContext(), 12);
        iconGap = SystemUtils.dip2px(getContext(), 4);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(Color.WHITE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(SystemUtils.dip2px(getContext(), 11));

        // Mutated, because the faded alpha must not reach other users of the same drawables.
        manDrawable = ContextCompat.getDrawable(getContext(), R.drawable.tp_sex_man).mutate();
        womanDrawable = ContextCompat.getDrawable(getContext(), R.drawable.tp_sex_woman).mutate();
        manText = getResources().getString(R.string.profile_man);
        womanText = getResources().getString(R.string.profile_woman);
    }

    /**
     * Selects the given sex without calling the listener.
     */
    public void showSex(int sex) {
        this.sex = sex;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event is what makes the view receive the matching ACTION_UP;
                // without it no tap would ever be seen.
                return true;
            case MotionEvent.ACTION_UP:
                // The split is at the exact middle: with a width of 200, an UP at x = 120 tests
                // 120 < 100, which is false, so SEX_WOMAN; an UP dragged off the left edge has a
                // negative x and gives SEX_MAN.
                int value = event.getX() < getWidth() / 2f ? SEX_MAN : SEX_WOMAN;
                // Tapping the half that is already selected changes nothing.
                if (value != sex) {
                    showSex(value);
                    if (onValueChangedListener != null) {
                        onValueChangedListener.onValueChanged(value);
                    }
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = getWidth() / 2f;
        float radius = getHeight() / 2f;

        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        // The selected half gets a white thumb; the other half stays on the grey track, faded.
        boolean isMan = sex == SEX_MAN;
        float left = isMan ? 0 : half;
        // The thumb fills its half minus thumbInset on every side: with width 200, height 40 and
        // an inset of 3, the male thumb is (3, 3, 97, 37) and the female one (103, 3, 197, 37),
        // and corner radius 17 keeps its curve parallel to the track's.
        rect.set(left + thumbInset, thumbInset, left + half - thumbInset, getHeight() - thumbInset);
        canvas.drawRoundRect(rect, radius - thumbInset, radius - thumbInset, thumbPaint);

        drawItem(canvas, manDrawable, manText, half / 2, isMan);
        drawItem(canvas, womanDrawable, womanText, half + half / 2, !isMan);
    }

    /**
     * Draws an icon followed by its word, the pair centred at cx.
     */
    void drawItem(Canvas canvas, Drawable drawable, String text, float cx, boolean selected) {
        float textWidth = textPaint.measureText(text);
        // left puts the middle of icon, gap and text at cx: with iconSize 12, iconGap 4 and a text
        // 24 wide the run is 40, so at cx 50 the icon starts at 30, the text at 46, and the pair
        // ends at 70.
        int left = (int) (cx - (iconSize + iconGap + textWidth) / 2);
        int top = (getHeight() - iconSize) / 2;
        drawable.setBounds(left, top, left + iconSize, top + iconSize);
        // The alpha stays on the drawable between draws, so it is set on every draw for both
        // states.
        drawable.setAlpha(selected ? 255 : 100);
        drawable.draw(canvas);

        // textPaint is shared by both items, so colour and bold are set on every call rather than
        // carried over from the previous item.
        textPaint.setColor(Color.parseColor(selected ? "#222222" : "#9E9E9E"));
        textPaint.setFakeBoldText(selected);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting the average of ascent and descent moves the baseline
        // down just enough to centre the glyphs on the view's middle.
        canvas.drawText(text, left + iconSize + iconGap, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }

    public interface OnValueChangedListener {
        /**
         * Receives SEX_MAN or SEX_WOMAN, and only after a tap that changed the selection.
         */
        void onValueChanged(int value);
    }
}
