/*
 * Binding adapters for general views: the ViewPager adapter and page-selected callback, delayed
 * loading on WzRecyclerView, HTML and underlined text, layout width, height and top margin,
 * RadioGroup and long-click listeners, an after-text-changed callback, and Glide image loading
 * from URLs, files or photo paths. Data binding calls the method whose attribute set and parameter
 * types match the layout. Several attributes have a one-attribute overload that fills in a default
 * and delegates to a two-attribute overload that does the work. The EditText and ViewPager
 * listener adapters keep their listener in a view tag through ListenerUtil, so rebinding swaps it
 * instead of stacking it.
 */
package com.wz.libs.views.databindings;

import android.databinding.BindingAdapter;
import android.databinding.BindingMethod;
import android.databinding.BindingMethods;
import android.databinding.adapters.ListenerUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wz.libs.core.utils.StringUtils;
import com.wz.libs.views.GlideApp;
import com.wz.libs.views.GlideRequest;
import com.wz.libs.views.GlideRequests;
import com.wz.libs.views.R;
import com.wz.libs.views.WzRecyclerView;
import com.wz.libs.views.selector.model.PhotoInfo;

import java.io.File;

@BindingMethods({
        @BindingMethod(type = ViewPager.class,
                attribute = "android:adapter",
                method = "setViewPagerAdapter"),
        @BindingMethod(type = ViewPager.class,
                attribute = "android:onPageSelected",
                method = "setViewPagerAdapter"),
        @BindingMethod(type = View.class,
                attribute = "android:height",
                method = "setLayoutHeight"),
        @BindingMethod(type = View.class,
                attribute = "android:width",
                method = "setLayoutWidth"),
        @BindingMethod(type = RadioGroup.class,
                attribute = "android:onCheckedChanged",
                method = "setOnCheckedChanged"),
        @BindingMethod(type = ImageView.class,
                attribute = "android:image",
                method = "setImageDrawable"),
        @BindingMethod(type = ImageView.class,
                attribute = "android:wzPhoto",
                method = "setWzPhotoPath"),
        @BindingMethod(type = ImageView.class,
                attribute = "android:wzPhotoError",
                method = "setWzPhotoPath"),
        @BindingMethod(type = ImageView.class,
                attribute = "android:imagePath",
                method = "setImagePath"),
        @BindingMethod(type = TextView.class,
                attribute = "android:onAfterTextChanged",
                method = "setOnAfterTextChanged"),
        @BindingMethod(type = TextView.class,
                attribute = "android:setTextLastSelection",
                method = "setTextLastSelection"),
        @BindingMethod(type = TextView.class,
                attribute = "android:textHtml",
                method = "setTextHtml"),
        @BindingMethod(type = TextView.class,
                attribute = "android:underline",
                method = "setUnderline"),
        @BindingMethod(type = View.class,
                attribute = "android:onLongClick",
                method = "setLongClick"),
        @BindingMethod(type = ViewPager.class,
                attribute = "android:onPageScrolled",
                method = "setLongClick"),
        @BindingMethod(type = ViewPager.class,
                attribute = "android:onPageSelected",
                method = "setLongClick"),
        @BindingMethod(type = ViewPager.class,
                attribute = "android:onPageScrollStateChanged",
                method = "setLongClick"),
})
public class ViewBindingAdapter {
    // A null adapter is skipped, leaving the pager's current adapter in place.
    @BindingAdapter("android:adapter")
    public static void setViewPagerAdapter(ViewPager viewPager, PagerAdapter adapter) {
        if (adapter == null) {
            return;
        }
        viewPager.setAdapter(adapter);
    }

    // One-attribute form, used when android:delayed is absent; it delegates with a delay of 0.
    @BindingAdapter("android:onLoadingDelayed")
    public static void setOnLoadingDelayed(WzRecyclerView recyclerView, WzRecyclerView.OnLoadingDataDelayedListener onListener) {
        setOnLoadingDelayed(recyclerView, onListener, 0);
    }

    // Chosen only when both attributes are bound, since a multi-attribute adapter needs all of
    // them by default; the delay goes to WzRecyclerView.onLoadingDataDelayed unchanged.
    @BindingAdapter({"android:onLoadingDelayed", "android:delayed"})
    public static void setOnLoadingDelayed(WzRecyclerView recyclerView, WzRecyclerView.OnLoadingDataDelayedListener onListener, int delayed) {
        if (onListener == null || recyclerView == null) {
            return;
        }
        recyclerView.onLoadingDataDelayed(delayed, onListener);
    }

    @BindingAdapter(value = "android:textHtml")
    public static void setTextHtml(TextView view, String html) {
        // Input rejected by StringUtils.isEmpty is skipped, so the earlier text stays on screen;
        // otherwise Html.fromHtml turns markup into styled text, for example "<b>Hi</b>" shows Hi
        // in bold.
        if (StringUtils.isEmpty(html)) {
            return;
        }
        view.setText(Html.fromHtml(html));
    }

    @BindingAdapter("android:onLongClick")
    public static void setLongClicked(View view, View.OnLongClickListener onLongClick) {
        // Only a non-null listener is installed, and it replaces any long-click listener the view
        // already had.
        if (onLongClick == null) {
            return;
        }
        view.setOnLongClickListener(onLongClick);
    }

    @BindingAdapter(value = "android:height")
    public static void setLayoutHeight(View view, int height) {
        // Writes the pixel height into the existing params and hands them back through
        // setLayoutParams, which makes the view request a new layout; changing the field alone
        // would not re-measure it.
        view.getLayoutParams().height = height;
        view.setLayoutParams(view.getLayoutParams());
    }

    @BindingAdapter(value = "android:width")
    public static void setLayoutWidth(View view, int width) {
        // Same pattern as setLayoutHeight; values such as ViewGroup.LayoutParams.MATCH_PARENT (-1)
        // pass straight through to the params.
        view.getLayoutParams().width = width;
        view.setLayoutParams(view.getLayoutParams());
    }

    @BindingAdapter(value = "android:onCheckedChanged")
    public static void setOnCheckedChanged(RadioGroup radioGroup, final OnCheckedChanged onCheckedChanged) {
        // Adapts the layout's OnCheckedChanged callback to RadioGroup's listener, forwarding the
        // group and checked id; RadioGroup holds one listener, so each call replaces the previous
        // one.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onCheckedChanged.onCheckedChanged(group, checkedId);
            }
        });
    }

    /**
     * 文字监听
     */
    @BindingAdapter("android:onAfterTextChanged")
    public static void setOnAfterTextChanged(final EditText editText, final OnAfterTextChanged onAfterTextChanged) {
        // Only afterTextChanged does anything: it passes the EditText along with the edited text,
        // and a null callback makes the watcher a no-op.
        final TextWatcher newValue = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onAfterTextChanged != null) {
                    onAfterTextChanged.onAfterTextChanged(editText, s);
                }
            }
        };
        // trackListener stores newValue in the view's tag under R.id.textWatcher and returns what
        // was stored before; removing that old watcher first leaves exactly one bound watcher
        // after each rebinding.
        final TextWatcher oldValue = ListenerUtil.trackListener(editText, newValue, R.id.textWatcher);
        if (oldValue != null) {
            editText.removeTextChangedListener(oldValue);
        }
        editText.addTextChangedListener(newValue);
    }

    /**
     * 网络或本地图片加载
     */
    @BindingAdapter(value = "android:imagePath")
    public static void setImagePath(ImageView imageView, String imagePath) {
        if (StringUtils.isEmpty(imagePath)) {
            return;
        }
        GlideRequests glideRequests = GlideApp.with(imageView.getContext());
        GlideRequest<Drawable> requestBuilder = null;
        if (imagePath.startsWith("https://") || imagePath.startsWith("http://")) {
            requestBuilder = glideRequests.load(imagePath);
        } else {
            requestBuilder = glideRequests.load(new File(imagePath));
        }
        if (requestBuilder == null) {
            return;
        }
        // The same default photo drawable serves as the placeholder while loading and as the image
        // shown on failure.
        requestBuilder.placeholder(R.drawable.wz_ic_default_photo);
        requestBuilder.error(R.drawable.wz_ic_default_photo);
        requestBuilder.into(imageView);
    }

    /**
     * 网络或本地图片加载
     */
    @BindingAdapter(value = {"android:imagePath", "android:imageError"})
    public static void setImagePath(ImageView imageView, String imagePath, Drawable imageError) {
        if (StringUtils.isEmpty(imagePath)) {
            return;
        }
        GlideRequests glideRequests = GlideApp.with(imageView.getContext());
        GlideRequest<Drawable> requestBuilder = null;
        if (imagePath.startsWith("https://") || imagePath.startsWith("http://")) {
            requestBuilder = glideRequests.load(imagePath);
        } else {
            requestBuilder = glideRequests.load(new File(imagePath));
        }
        // Used when both attributes are bound; the given drawable stands in both while loading and
        // on failure.
        requestBuilder.placeholder(imageError);
        requestBuilder.error(imageError);
        requestBuilder.into(imageView);
    }

    /**
     * 显示本地图片
     */
    @BindingAdapter(value = "android:imagePath")
    public static void setImagePath(ImageView imageView, File file) {
        // A null or missing file returns without touching the view, so the previous image stays
        // and only existing files reach Glide.
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        GlideApp.with(imageView.getContext())
                .load(file)
                .placeholder(R.drawable.wz_photo_default)
                .error(R.drawable.wz_photo_default)
                .into(imageView);
    }

    // One-attribute forms pass a null error drawable, so an empty path leaves the image unchanged
    // instead of showing a fallback.
    @BindingAdapter(value = {"android:wzPhoto"})
    public static void setWzPhotoPath(ImageView imageView, PhotoInfo bindingPhotoPath) {
        setWzPhotoPath(imageView, bindingPhotoPath, null);
    }

    @BindingAdapter(value = {"android:wzPhoto"})
    public static void setWzPhotoPath(ImageView imageView, String bindingPhotoPath) {
        setWzPhotoPath(imageView, bindingPhotoPath, null);
    }

    /**
     * 本地图片加载
     */
    @BindingAdapter(value = {"android:wzPhoto", "android:wzPhotoError"})
    public static void setWzPhotoPath(ImageView imageView, String bindingPhotoPath, Drawable wzPhotoError) {
        // Empty path: show wzPhotoError directly when one is given, otherwise do nothing; Glide is
        // not involved in this branch.
        if (StringUtils.isEmpty(bindingPhotoPath)) {
            if (wzPhotoError == null) {
                return;
            }
            imageView.setImageDrawable(wzPhotoError);
            return;
        }
        String path = "file://" + bindingPhotoPath;
        GlideApp.with(imageView.getContext())
                .load(path)
                .placeholder(R.drawable.wz_photo_default)
                .error(R.drawable.wz_photo_default)
                .into(imageView);
    }

    /**
     * 本地图片加载
     */
    @BindingAdapter(value = {"android:wzPhoto", "android:wzPhotoError"})
    public static void setWzPhotoPath(ImageView imageView, PhotoInfo bindingPhoto, Drawable wzPhotoError) {
        // Same flow as the String version with the path read from PhotoInfo; a null PhotoInfo
        // counts as an empty path.
        if (bindingPhoto == null || StringUtils.isEmpty(bindingPhoto.getBindingPhotoPath())) {
            if (wzPhotoError == null) {
                return;
            }
            imageView.setImageDrawable(wzPhotoError);
            return;
        }
        String path = "file://" + bindingPhoto.getBindingPhotoPath();
        GlideApp.with(imageView.getContext())
                .load(path)
                .placeholder(R.drawable.wz_photo_default)
                .error(R.drawable.wz_photo_default)
                .into(imageView);
    }

    @BindingAdapter("android:setTextLastSelection")
    public static void setTextLastSelection(EditText editText, String text) {
        // Null text is skipped; otherwise the text is set and the cursor moved to its end, so
        // "abc" leaves the selection at 3. Setting the text also fires any attached TextWatchers.
        if (text == null) {
            return;
        }
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    @BindingAdapter("android:layout_marginTop")
    public static void setLayoutMarginTop(View view, int layoutMarginTop) {
        // Keeps the left, right and bottom margins and replaces only the top, in pixels;
        // setLayoutParams then triggers the relayout, and null params are skipped.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins(layoutParams.leftMargin, layoutMarginTop, layoutParams.rightMargin, layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("android:underline")
    public static void setUnderline(TextView tv, boolean isUnderline) {
        if (!isUnderline) {
            return;
        }
        // setFlags replaces the paint's whole flag set with just the underline flag, which is why
        // anti-aliasing is switched back on right after; a false value returns early and leaves
        // the paint untouched.
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);
    }

    @BindingAdapter("android:onPageSelected")
    public static void addOnPageSelected(ViewPager viewPager, final OnPageSelected onPageSelected) {
        if (viewPager == null || onPageSelected == null) {
            return;
        }
        // The listener is tracked on the view, so rebinding replaces the previous one.
        final ViewPager.OnPageChangeListener newValue = new ViewPager.OnPageChangeListener() {
            // Only onPageSelected forwards to the callback; the two scroll callbacks are left
            // empty.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (onPageSelected != null) {
                    onPageSelected.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        final ViewPager.OnPageChangeListener oldValue = ListenerUtil.trackListener(viewPager, newValue, R.id.textWatcher);
        if (oldValue != null) {
            viewPager.removeOnPageChangeListener(oldValue);
        }
        viewPager.addOnPageChangeListener(newValue);
    }

    // Callback bound from layouts for RadioGroup selection changes, receiving the group and the id
    // of the checked button.
    public interface OnCheckedChanged {
        void onCheckedChanged(RadioGroup radioGroup, int id);
    }

    /**
     * afterTextChanged监听
     */
    public interface OnAfterTextChanged {
        void onAfterTextChanged(EditText editText, Editable s);
    }

    // Receives the index of the page the ViewPager has just selected.
    public interface OnPageSelected {
        void onPageSelected(int position);
    }
}
