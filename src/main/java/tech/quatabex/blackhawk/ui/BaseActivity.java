/*
 * Extends WzDataBindingActivity with the binding type T, so every subclass works with its own
 * typed binding and shares the helper below.
 */
package tech.quatabex.blackhawk.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.wz.libs.core.WzDataBindingActivity;

/**
 * Description : 基础Activity，可统一增加一些方法
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends WzDataBindingActivity<T> {

    /**
     * Starts the given activity with an empty intent, so the target receives no extras.
     */
    void openSimpleActivity(Class<?> classes) {
        Intent intent = new Intent(this, classes);
        startActivity(intent);
    }
}
