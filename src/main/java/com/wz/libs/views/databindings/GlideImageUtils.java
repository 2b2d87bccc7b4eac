/*
 * Loads a URL into an ImageView through Glide, showing the placeholder resource while loading and
 * the error resource when loading fails.
 */
package com.wz.libs.views.databindings;

import android.widget.ImageView;

import com.wz.libs.views.GlideApp;

public class GlideImageUtils {

    public static void into(ImageView iv, String url, int placeholder, int error) {
        GlideApp.with(iv)
                .load(url)
                .placeholder(placeholder)
                .error(error)
                .into(iv);
    }
}
