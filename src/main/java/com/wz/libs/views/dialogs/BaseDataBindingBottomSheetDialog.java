/*
 * Gives bottom sheets a base whose content comes from the data-binding layout of getLayoutId.
 * onCreate and getViewDataBinding both call onCreateViews only while viewDataBinding is null, so
 * the layout is inflated at most once per dialog. A caller may therefore fill the binding before
 * show(), and onCreate keeps that binding.
 */
package com.wz.libs.views.dialogs;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;

/**
 * Bottom sheet whose content is the data-binding layout of getLayoutId(). The content is built by
 * onCreateViews() on the first getViewDataBinding() call, or when the sheet is first shown if that
 * comes earlier, never in the constructor: a subclass's own constructor has run by then, so
 * onCreateViews overrides see the fields it set after super(context).
 */
public abstract class BaseDataBindingBottomSheetDialog<T extends ViewDataBinding> extends BottomSheetDialog {
    T viewDataBinding;

    public BaseDataBindingBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflates the layout and sets it as the sheet's content, so findViewById (for example of the
     * design_bottom_sheet container) works once it returns. Overrides call super first.
     */
    public void onCreateViews() {
        // With a null parent and attachToRoot false, the view is not attached here; setContentView
        // on the next line attaches it.
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(viewDataBinding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (viewDataBinding == null) {
            onCreateViews();
        }
    }

    public T getViewDataBinding() {
        if (viewDataBinding == null) {
            onCreateViews();
        }
        return viewDataBinding;
    }

    /**
     * The layout must have a data-binding root of type T, because the inflate result is assigned
     * to viewDataBinding.
     */
    public abstract int getLayoutId();
}
