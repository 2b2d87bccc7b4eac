/*
 * Provides the activity's content as a data binding and routes main-handler messages to annotated
 * callbacks. WzBaseActivity.onCreate calls onCreateContentView, which inflates the layout, sets it
 * as the content and keeps the binding that getViewDataBinding exposes.
 */
package com.wz.libs.core;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Message;

import com.wz.libs.core.annotations.Activity;

/**
 * Activity whose content is a data-binding layout. The layout comes from onCreateLayoutId(), which
 * reads the class's @Activity annotation unless a subclass overrides it. Messages sent
 * to the main handler go to the @HandlerCallback methods.
 */
public abstract class WzDataBindingActivity<T extends ViewDataBinding> extends WzHandlerActivity {

    T mViewDataBinding;

    /**
     * Called once from onCreate, before the binding exists and before the @After methods run.
     */
    public int onCreateLayoutId() {
        // Only the runtime class's annotation is consulted. A class that lacks @Activity and does
        // not override this method fails during onCreate with the exception below.
        Activity activity = getClass().getAnnotation(Activity.class);
        if (activity != null) {
            return activity.value();
        }
        throw new IllegalStateException(getClass().getName() + " has no @Activity and does not override onCreateLayoutId()");
    }

    @Override
    protected void onCreateContentView() {
        // DataBindingUtil.setContentView both sets the content and returns the binding, so no
        // separate setContentView call is needed.
        mViewDataBinding = DataBindingUtil.setContentView(this, onCreateLayoutId());
    }

    /**
     * Null until onCreate has set the content.
     */
    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    @Override
    public void onMainHandleMessage(Message message) {
        // Passes WzBaseActivity.class, the same value the other annotation lookups in the activity
        // chain use.
        WzAnnotationUtils.dispatchHandlerCallback(this, WzBaseActivity.class, message);
    }
}
