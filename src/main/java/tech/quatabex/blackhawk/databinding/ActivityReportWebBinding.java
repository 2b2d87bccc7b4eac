/*
 * Declares the views and bindable variables of the report web screen layout. The views are back
 * and share buttons, a gif view, a cache image, a title bar, a round profile image and a web view.
 * The variables are a user bean, loading and share flags, a report name and a listener. The static
 * inflate and bind overloads obtain an instance for activity_report_web through DataBindingUtil,
 * and the concrete subclass implements the abstract setters. The getters return the stored fields
 * without touching the views.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityReportWebBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnBack;
    @NonNull
    public final android.widget.ImageButton btnShare;
    @NonNull
    public final pl.droidsonroids.gif.GifImageView gif;
    @NonNull
    public final android.widget.ImageView imgCache;
    @NonNull
    public final android.widget.LinearLayout layoutTitle;
    /**
     * The getters read these bindable fields; write them through the abstract setters so the
     * subclass can schedule a view update.
     */
    @Bindable
    protected com.jd.getwell.networks.beans.UserBean mUser;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    @NonNull
    public final com.tencent.smtt.sdk.WebView x5WebView;
    @Bindable
    protected Boolean mLoading;
    @Bindable
    protected Boolean mShare;
    @Bindable
    protected String mReportName;
    @Bindable
    protected tech.quatabex.blackhawk.ui.listeners.OnReportWebListener mListener;
    /**
     * Receives the located views from the subclass constructor; _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected ActivityReportWebBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton btnBack
        , android.widget.ImageButton btnShare
        , pl.droidsonroids.gif.GifImageView gif
        , android.widget.ImageView imgCache
        , android.widget.LinearLayout layoutTitle
        , de.hdodenhof.circleimageview.CircleImageView profileImage
        , com.tencent.smtt.sdk.WebView x5WebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnShare = btnShare;
        this.gif = gif;
        this.imgCache = imgCache;
        this.layoutTitle = layoutTitle;
        this.profileImage = profileImage;
        this.x5WebView = x5WebView;
    }
    public abstract void setUser(@Nullable com.jd.getwell.networks.beans.UserBean User);
    @Nullable
    public com.jd.getwell.networks.beans.UserBean getUser() {
        return mUser;
    }
    /**
     * Loading and Share are boxed, so null is a possible value, and the subclass decides how to
     * handle it.
     */
    public abstract void setLoading(@Nullable Boolean Loading);
    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }
    public abstract void setShare(@Nullable Boolean Share);
    @Nullable
    public Boolean getShare() {
        return mShare;
    }
    public abstract void setReportName(@Nullable String ReportName);
    @Nullable
    public String getReportName() {
        return mReportName;
    }
    public abstract void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnReportWebListener Listener);
    @Nullable
    public tech.quatabex.blackhawk.ui.listeners.OnReportWebListener getListener() {
        return mListener;
    }
    /**
     * Delegates to the four-argument overload with the default component from DataBindingUtil.
     */
    @NonNull
    public static ActivityReportWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityReportWebBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_report_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReportWebBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the returned root is detached and gets no
     * layout params from a parent.
     */
    @NonNull
    public static ActivityReportWebBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityReportWebBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_report_web, null, false, bindingComponent);
    }
    public static ActivityReportWebBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from activity_report_web, and the result of the base bind is cast to this
     * type.
     */
    public static ActivityReportWebBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityReportWebBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.activity_report_web);
    }
}
