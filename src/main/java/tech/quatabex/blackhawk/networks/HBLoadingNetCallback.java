/*
 * Shows a LoadingDialog as soon as the callback is constructed, unless the activity is finishing,
 * and dismisses it in onCompleted; relogin and logout handling are inherited from HBNetCallback.
 */
package tech.quatabex.blackhawk.networks;

import android.app.Activity;

import com.jd.getwell.networks.beans.JDCallbackBean;

import tech.quatabex.blackhawk.ui.dialog.LoadingDialog;

/**
 * 统一处理请求加载等待框显示
 */
public abstract class HBLoadingNetCallback<T extends JDCallbackBean> extends HBNetCallback<T> {

    LoadingDialog dialog;


    public HBLoadingNetCallback(Activity activity) {
        super(activity);
        dialog = new LoadingDialog(getContext());
        if (!getActivity().isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onCompleted() {
        if (dialog != null && !getActivity().isFinishing()) {
            dialog.dismiss();
        }
    }
}
