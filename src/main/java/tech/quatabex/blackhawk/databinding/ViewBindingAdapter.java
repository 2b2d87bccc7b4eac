/*
 * Static data-binding adapters for custom XML attributes on WebView, EditText, TabLayout, a
 * loading view, ProgressButton and plain views. The @BindingMethods table maps attribute names to
 * setter names, and the @BindingAdapter methods below implement a number of those attributes
 * directly. The WebView, EditText, loading and tab adapters return early on a null view, and some
 * also on a null value. The margin adapters instead animate translationX on the view without
 * touching its layout parameters.
 */
package tech.quatabex.blackhawk.databinding;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.VideoView;

import com.wz.libs.views.rounded.RoundedImageView;

import java.util.ArrayList;

import tech.quatabex.blackhawk.ui.views.ProgressButton;
import tech.quatabex.blackhawk.ui.views.SmallLoadingView;

/**
 * Each entry tells data binding which setter name to call when the given attribute appears on a
 * view of the given type.
 */
@BindingMethods(
        {
                @BindingMethod(type = WebView.class, attribute = "android:loadUrl", method = "setLoadUrl"),
                @BindingMethod(type = WebView.class, attribute = "android:setBackgroundTransparent", method = "setBackgroundTransparent"),
                @BindingMethod(type = WebView.class, attribute = "android:javaScriptEnabled", method = "setJavaScriptEnabled"),
                @BindingMethod(type = EditText.class, attribute = "android:isTextPassword", method = "setTextPassword"),
                @BindingMethod(type = ImageView.class, attribute = "android:loading", method = "setLoading"),
                @BindingMethod(type = RoundedImageView.class, attribute = "android:avatar", method = "setAvatar"),
                @BindingMethod(type = RecyclerView.class, attribute = "android:autoLineLayoutManger", method = "setAutoLayoutManger"),
                @BindingMethod(type = VideoView.class, attribute = "android:setVideoURI", method = "setVideoViewURI"),
                @BindingMethod(type = NumberPicker.class, attribute = "android:setDisplayedValues", method = "setNumberPickerDisplayedValues"),
                @BindingMethod(type = ImageView.class, attribute = "android:setExerciseNo", method = "setImageViewExerciseNo"),
                @BindingMethod(type = TextView.class, attribute = "android:setReportTitleName", method = "setReportTitleName"),
                @BindingMethod(type = View.class, attribute = "android:setViewSelected", method = "setViewSelected"),
                @BindingMethod(type = ImageView.class, attribute = "android:setScheduleSourceImage", method = "setScheduleSourceImage"),
                @BindingMethod(type = TabLayout.class, attribute = "android:setTabNames", method = "setTabNames"),
                @BindingMethod(type = TabLayout.class, attribute = "android:setTabIndicator", method = "setTabIndicator"),
                @BindingMethod(type = WebView.class, attribute = "android:setLoadAssetFileUrl", method = "setLoadAssetFileUrl"),
                @BindingMethod(type = LinearLayout.class, attribute = "android:setWalletLogDetails", method = "setWalletLogDetails"),
                @BindingMethod(type = TextView.class, attribute = "android:setWalletDetailsName", method = "setWalletDetailsName"),
                @BindingMethod(type = ImageView.class, attribute = "android:marginRight", method = "setMarginRight"),
                @BindingMethod(type = ProgressButton.class, attribute = "android:marginLeft", method = "setMarginLeft"),
                @BindingMethod(type = ProgressButton.class, attribute = "android:listener", method = "setListener"),
                @BindingMethod(type = ImageView.class, attribute = "android:marginStart", method = "setMarginStart"),
                @BindingMethod(type = ImageView.class, attribute = "android:marginEnd", method = "setMarginEnd"),
        }
)
public class ViewBindingAdapter {
    @BindingAdapter("android:javaScriptEnabled")
    public static void setJavaScriptEnabled(WebView view, boolean enable) {
        if (view == null) {
            return;
        }
        // Changes the WebView's own settings, so the flag applies to every page it loads after
        // this point.
        view.getSettings().setJavaScriptEnabled(enable);
    }

    @BindingAdapter("android:loadUrl")
    public static void setLoadUrl(WebView view, String url) {
        if (view == null) {
            return;
        }
        view.loadUrl(url);
    }

    @BindingAdapter("android:setLoadAssetFileUrl")
    public static void setLoadAssetFileUrl(WebView view, String value) {
        if (view == null || value == null)
            return;
        view.loadUrl("file:///android_asset/" + value);
    }

    @BindingAdapter("android:setBackgroundTransparent")
    public static void setBackgroundTransparent(WebView view, boolean transparent) {
        if (view == null) {
            return;
        }
        // When false, nothing happens, so a background made transparent earlier stays transparent.
        if (transparent) {
            //表示透明
            view.setBackgroundColor(0);
        }
    }

    @BindingAdapter("android:isTextPassword")
    public static void setTextPassword(EditText view, boolean isShow) {
        if (view == null) {
            return;
        }
        if (isShow) {
            // Visible password variation combined with the text class, so the text shows in plain form.
            view.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            // The masked-password variation hides the typed characters. Both branches include
            // TYPE_CLASS_TEXT, because a variation has no effect without its class.
            view.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    @BindingAdapter("android:loading")
    public static void setLoading(SmallLoadingView smallLoadingView, Boolean isLoading) {
        // The value is a boxed Boolean so that a null binding value means "leave the view as is"
        // instead of failing on unboxing.
        if (smallLoadingView == null || isLoading == null)
            return;
        smallLoadingView.show(isLoading);
    }

    @BindingAdapter("android:setTabNames")
    public static void setTabNames(TabLayout tabLayout, String[] tabNames) {
        if (tabLayout == null || tabNames == null)
            return;
        // Appends one tab per name and never removes existing tabs, so a second call with the same
        // three names leaves six tabs.
        for (String tabName : tabNames)
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
    }

    // Same behaviour for an ArrayList; data binding picks the overload from the bound expression's
    // type.
    @BindingAdapter("android:setTabNames")
    public static void setTabNames(TabLayout tabLayout, ArrayList<String> tabNames) {
        if (tabLayout == null || tabNames == null)
            return;
        for (String tabName : tabNames)
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
    }

    @BindingAdapter("android:marginRight")
    public static void setMarginRight(View view, int marginRight) {
        // Despite the attribute name, no margin is set. translationX runs from its current value
        // to -marginRight while alpha runs from 0.4 to 1, both over 300 ms. Example: marginRight
        // 40 ends the view 40 px left of its laid-out place.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorTanslationX = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), -marginRight);
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1f);
        animatorSet.play(objectAnimatorTanslationX).with(objectAnimatorAlpha);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @BindingAdapter("android:marginLeft")
    public static void setMarginLeft(View view, int marginLeft) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Mirror of setMarginRight: the target is +marginLeft, so marginLeft 40 ends 40 px to the
        // right, with the same fade-in.
        ObjectAnimator objectAnimatorTanslationX = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), marginLeft);
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1f);
        animatorSet.play(objectAnimatorTanslationX).with(objectAnimatorAlpha);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @BindingAdapter("android:marginStart")
    public static void setMarginStart(View view, int marginStart) {
        // Integer division halves the value before it becomes a float. Example: marginStart 25
        // gives a target of 12. No alpha change.
        ObjectAnimator objectAnimatorTanslationX = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), marginStart / 2);
        objectAnimatorTanslationX.setDuration(300);
        objectAnimatorTanslationX.start();
    }

    @BindingAdapter("android:marginEnd")
    public static void setMarginEnd(View view, int marginEnd) {
        // Halves, then negates. Example: marginEnd 25 gives -(12) = -12, moving the view left.
        ObjectAnimator objectAnimatorTanslationX = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), -(marginEnd / 2));
        objectAnimatorTanslationX.setDuration(300);
        objectAnimatorTanslationX.start();
    }

    @BindingAdapter("android:listener")
    public static void setListener(ProgressButton view, ProgressButton.OnCircleOperationListener listener) {
        // Has no null check, unlike the other adapters, and hands the listener straight to the
        // button.
        view.setListener(listener);

    }
}
