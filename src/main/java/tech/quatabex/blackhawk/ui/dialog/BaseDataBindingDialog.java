/*
 * Inflates a data-binding layout as a dialog's content. Each constructor passes its arguments to
 * Dialog and then runs onCreateViews. That method inflates the layout named by getLayoutId,
 * installs its root as the content view and hands the binding to onAfter. Subclasses supply those
 * two hooks and read the binding later through getViewDataBinding.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

public abstract class BaseDataBindingDialog<T extends ViewDataBinding> extends Dialog {
    T viewDataBinding;

    public BaseDataBindingDialog(@NonNull Context context) {
        super(context);
        onCreateViews(context);
    }

    public BaseDataBindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        onCreateViews(context);
    }

    public BaseDataBindingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        onCreateViews(context);
    }

    /**
     * This runs inside the base constructor, so getLayoutId and onAfter execute before subclass
     * field initializers or constructor bodies. onAfter must not rely on state that a subclass
     * constructor sets.
     */
    void onCreateViews(Context context) {
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        setContentView(viewDataBinding.getRoot());
        onAfter(viewDataBinding);
    }

    public T getViewDataBinding() {
        return viewDataBinding;
    }

    public abstract int getLayoutId();

    public abstract void onAfter(T binding);
}
