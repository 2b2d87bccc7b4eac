/*
 * Adapts Retrofit's Callback so that subclasses supply only a success handler and a completion
 * hook. Every outcome runs onCompleted first. onResponse(Call, Response) then sorts the reply into
 * re-login, logout, success or failure. Each failure ends in onFailure(Throwable), which prints
 * the trace and shows a toast whose text comes from getJDMessage. The Context given to the
 * constructor supplies the error strings and the toast's context.
 */
package com.jd.getwell.networks.listeners;

import android.content.Context;
import android.text.TextUtils;

import com.jd.getwell.R;
import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.beans.UserBean;
import com.jd.getwell.networks.throwables.JDNetThrowable;
import com.jd.getwell.networks.utils.JDNetCodes;
import com.jd.getwell.utils.JDToast;
import com.jd.getwell.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class JDNetCallback<T extends JDCallbackBean> implements Callback<T> {
    protected Context context;
    public Context getContext(){
        return context;
    }
    public JDNetCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // onCompleted runs before any branch, so it fires once per reply and always before
        // onResponse(T), onFailure or a login hook.
        onCompleted();
        if (response == null) {
            onFailure(new JDNetThrowable(context.getString(R.string.error_network)));
        } else if (response.code() == 403) {
            LogUtils.e("403 情况重新登陆 (出现这种情况.一般是在请求头不规范的情况下)");
            onReLoginAction();
        } else if (!response.isSuccessful()) {
            onFailure(new JDNetThrowable(context.getString(R.string.error_network)));
        } else if (response.body() == null) {
            onFailure(new JDNetThrowable(context.getString(R.string.error_network)));
        } else if (UserBean.isUserInvalid(response.body().code)) {
            onLoginOutAction();
        }  else if (response.body().code == JDNetCodes.SUCCESS && response.body().success) {//response.body().code == 200  表示成功;
            onResponse(response.body());
        } else {
            // The server's own message is preferred when it is non-empty; otherwise the generic
            // network error string is used.
            String errorMessage = !TextUtils.isEmpty(response.body().message) ? response.body().message : context.getString(R.string.error_network);
            onFailure(new JDNetThrowable(errorMessage));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Failures reported by Retrofit itself follow the same order: completion first, then the
        // shared failure handler.
        onCompleted();
        onFailure(t);
    }

    public abstract void onResponse(T t);

    public abstract void onCompleted();

    /**
     * 重新登陆
     */
    public void onReLoginAction() {
        // The base version does nothing beyond the null check; a subclass overrides this method to
        // react to a 403.
        if (context == null) {
            return;
        }
    }


    /**
     * 退出登录
     */
    public void onLoginOutAction() {
        // This is an empty hook in the base class, reached when the body code marks the user as
        // invalid.
        if (context == null) {
            return;
        }
    }


    public void onFailure(Throwable throwable) {
        throwable.printStackTrace();
        JDToast.showMsg(getContext(),getJDMessage(throwable));
    }

    /**
     * Only a JDNetThrowable's own message reaches the user. A null throwable, a null message or
     * any other throwable type, such as an I/O error passed in by Retrofit, gets the generic
     * network error string.
     */
    public String getJDMessage(Throwable throwable) {
        String message = "";
        if (throwable == null || throwable.getMessage() == null) {
            message = context.getString(R.string.error_network);
        } else if (throwable instanceof JDNetThrowable) {
            message = throwable.getMessage();
        } else {
            message = context.getString(R.string.error_network);
        }
        return message;
    }

}
