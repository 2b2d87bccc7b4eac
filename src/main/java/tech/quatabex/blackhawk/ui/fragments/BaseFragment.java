/*
 * Generic base for data-binding fragments; openSimpleActivity starts the given activity class with
 * a plain Intent built from the fragment's context.
 */
package tech.quatabex.blackhawk.ui.fragments;

import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.wz.libs.core.WzDataBindingFragment;

/**
 * Description : 基础Fragment，可统一增加一些方法
 */
public class BaseFragment<T extends ViewDataBinding> extends WzDataBindingFragment<T> {

    void openSimpleActivity(Class<?> classes) {
        Intent intent = new Intent(getContext(), classes);
        startActivity(intent);
    }
}
