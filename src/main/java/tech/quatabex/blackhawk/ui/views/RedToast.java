/*
 * Wraps a Toast around an inflated data-binding layout. The constructor inflates it, sets it as
 * the toast's view and fixes its position, and setMsg writes the text into that binding.
 */
package tech.quatabex.blackhawk.ui.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.wz.libs.core.utils.SystemUtils;

import tech.quatabex.blackhawk.databinding.ViewJdToastBinding;

/**
 * Toast with the custom red layout, shown 125dp above the bottom of the screen.
 */
public class RedToast extends Toast {

    /**
     * Holds the inflated layout so setMsg can update its text.
     */
    ViewJdToastBinding viewJdToastBinding;

    public RedToast(Context context) {
        super(context);
        onCreateViews(context);
    }

    void onCreateViews(Context context) {
        viewJdToastBinding = ViewJdToastBinding.inflate(LayoutInflater.from(context));
        setView(viewJdToastBinding.getRoot());
        setGravity(Gravity.BOTTOM, 0, SystemUtils.dip2px(context, 125));
    }

    /**
     * Only changes the bound text; the toast must still be shown by the caller.
     */
    public void setMsg(String msg) {
        viewJdToastBinding.setMsg(msg);
    }
}
