/*
 * Fixes portrait orientation for every subclass by setting it in onCreate before the base class
 * builds the layout.
 */
package tech.quatabex.blackhawk.ui;

import android.content.pm.ActivityInfo;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * BaseActivity locked to portrait.
 */
public abstract class BasePortraitActivity<T extends ViewDataBinding> extends BaseActivity<T> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before the layout is built, so the screen never lays out in landscape first.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Subclasses that override onCreate must call super to keep the portrait lock.
        super.onCreate(savedInstanceState);
    }
}
