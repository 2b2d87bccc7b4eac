/*
 * Gives a fragment its view as a data binding and routes handler messages to annotated callbacks.
 * onCreateView inflates a new binding every time the view is created and returns its root.
 * onViewCreated then runs the @After methods with the view in place, and
 * onMainHandleDispatchMessage forwards messages. The binding field is the only state kept here,
 * and getViewDataBinding exposes it.
 */
package com.wz.libs.core;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wz.libs.core.annotations.Fragment;

/**
 * Fragment whose view is the data-binding layout named by its @Fragment annotation.
 * The @After methods run in onViewCreated, so a subclass's own onCreateView work is done first;
 * messages sent to the fragment handler go to the @HandlerCallback methods.
 */
public abstract class WzDataBindingFragment<T extends ViewDataBinding> extends WzHandlerFragment {

    T mViewDataBinding;

    public int onCreateLayoutId() {
        // A fragment class that lacks @Fragment and does not override this method fails in
        // onCreateView with the exception below.
        Fragment fragment = getClass().getAnnotation(Fragment.class);
        if (fragment != null) {
            return fragment.value();
        }
        throw new IllegalStateException(getClass().getName() + " has no @Fragment and does not override onCreateLayoutId()");
    }

    /**
     * Inflates a new binding each time the view is created; the root is not attached to the
     * container.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself; the container is still passed so the root gets layout params.
        mViewDataBinding = DataBindingUtil.inflate(inflater, onCreateLayoutId(), container, false);
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first. WzDataBindingFragment.class is the value passed here, unlike the
        // activity side, which passes WzBaseActivity.class.
        WzAnnotationUtils.invokeAfterMethods(this, WzDataBindingFragment.class);
    }

    /**
     * Null before onCreateView.
     */
    public T getViewDataBinding() {
        // The field is never cleared, so after the view is destroyed it still holds the old
        // binding until the next onCreateView replaces it.
        return mViewDataBinding;
    }

    @Override
    void onMainHandleDispatchMessage(Message msg) {
        // Overrides the package-private hook from WzHandlerFragment with the same class value used
        // for the @After lookup.
        WzAnnotationUtils.dispatchHandlerCallback(this, WzDataBindingFragment.class, msg);
    }
}
