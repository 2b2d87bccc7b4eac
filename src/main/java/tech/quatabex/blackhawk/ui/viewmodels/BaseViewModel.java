/*
 * Generic base for data-binding view models. It keeps the binding and derives everything else from
 * the binding root's context: activity, application, strings, toasts and navigation. It also wraps
 * the user info stored through SpsUtils and the JDNet client setup.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.jd.getwell.networks.JDApi;
import com.jd.getwell.networks.beans.Language;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.utils.SpsUtils;
import com.wz.libs.core.utils.SystemUtils;

import tech.quatabex.blackhawk.App;
import tech.quatabex.blackhawk.networks.JDNet;
import tech.quatabex.blackhawk.utils.JDToast;

public class BaseViewModel<T extends ViewDataBinding> {
    T viewDataBinding;
    public BaseViewModel(T viewDataBinding) {
        this.viewDataBinding = viewDataBinding;
    }

    public T getViewDataBinding(){
        return this.viewDataBinding;
    }

    /**
     * Every helper below goes through this context, so the binding must be set before any of them
     * is used.
     */
    public Context getContext() {
        return viewDataBinding.getRoot().getContext();
    }



    public void openSimpleActivity(Class<?> aClass) {
        getContext().startActivity(new Intent(getContext() , aClass));
    }

    public String getString(int str) {
        return getContext().getString(str);
    }

    /**
     * Casts the context to Activity, so a root view created with any other context throws
     * ClassCastException; getActivity has the same requirement.
     */
    public void finish() {
        ((Activity) getContext()).finish();
    }

    public Activity getActivity(){
        return (Activity)getContext();
    }

    public Context getApp() {
        return getContext().getApplicationContext();
    }

    public JDApi getDefaultApi() {
        return JDNet.getDefaultJDNetClient().createApi();
    }


    public void showRedMsg(String msg) {
        JDToast.showRedMsg(getContext(), msg);
    }

    public void showRedMsg(int resId) {
        String msg = getContext().getString(resId);
        JDToast.showRedMsg(getContext(), msg);
    }

    protected void showToast(int resId){
        JDToast.showWhiteMsg(getContext(),getString(resId));
    }

    protected void showToast(String msg){
        JDToast.showWhiteMsg(getContext(),msg);
    }

    //# 设置JDNet相关的所有数据
    public void setJDNetToken(String token) {
        // Stores the token in preferences first, then passes it together with the app version name
        // to JDNet's client builder.
        SpsUtils.setToken(getContext(), token);
        JDNet.newJdNetClientBuilder(token, SystemUtils.getAppVersionName(getContext()));
    }

    public boolean isUsLanguage(){
        return App.getLanguage() == Language.US;
    }

    /**
     * Returns false when no user is stored; otherwise true only for user type 2.
     */
    public boolean isUnitUs() {

        UserBean userBean = getLocalUserInfo();
        if (userBean == null) {
            return false;
        }

        UserBean userInfo = getLocalUserInfo();
        return userInfo.type == 2;
    }

    /**
     * Can return null, which isUnitUs checks before reading the type.
     */
    UserBean getLocalUserInfo() {
        return SpsUtils.getUserInfo(getContext());
    }

    void setLocalUserInfo(UserBean userInfo) {
        SpsUtils.setUserInfo(getContext(), userInfo);
    }

}
