/*
 * Supplies binding adapters for ImageView attributes used in layouts: one sets a drawable from a
 * resource id, and the other loads an avatar with Glide. The UserBean overload reduces to the
 * String overload, so both avatar paths share one set of request options.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jd.getwell.networks.beans.UserBean;

import tech.quatabex.blackhawk.R;

/**
 * Image adapters of the app layouts: a drawable picked by resource id, and the user's avatar.
 */
public class ImageViewBindingAdapter {

    @BindingAdapter("android:srcImage")
    public static void setSrcImage(ImageView imageView, int imageId) {
        // Bound to android:srcImage, so the layout passes an int resource id rather than a
        // drawable.
        imageView.setImageResource(imageId);
    }

    @BindingAdapter("android:avatar")
    public static void setAvatar(ImageView imageView, UserBean user) {
        // A null user becomes a null URL, which Glide shows using the fallback drawable.
        setAvatar(imageView, user == null ? null : user.avatar);
    }

    /**
     * Loads the avatar URL (the address the OSS upload reports, or the icon of a third-party
     * login); the default avatar shows while it loads and when there is none or it fails.
     */
    @BindingAdapter("android:avatar")
    public static void setAvatar(ImageView imageView, String avatar) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .fallback(R.drawable.ic_default_avatar);
        // Glide.with takes the view's context, so the request follows that context's lifecycle.
        Glide.with(imageView.getContext())
                .load(avatar)
                .apply(options)
                .into(imageView);
    }
}
