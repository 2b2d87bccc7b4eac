/*
 * Drives the pairing screen: the constructor wraps the given coach binding data in a PairingModel
 * on the data binding, onBinding validates that model and turns it into request parameters, and
 * binding sends them through the default API. On success it triggers two JDApiLogs counters, shows
 * a success toast and closes the screen; on failure only a toast is shown and the screen stays
 * open.
 */
package tech.quatabex.blackhawk.ui.viewmodels;

import com.jd.getwell.networks.beans.JDCallbackBean;
import com.jd.getwell.networks.params.BindUserParams;
import com.jd.getwell.networks.utils.JDApiLogs;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.bean.CoachBindingBean;
import tech.quatabex.blackhawk.databinding.ActivityPairingBinding;
import tech.quatabex.blackhawk.networks.HBLoadingNetCallback;
import tech.quatabex.blackhawk.ui.beans.PairingModel;
import tech.quatabex.blackhawk.ui.listeners.OnPairingListener;

/**
 * 配对页面
 */
public class PairingViewModel extends BaseViewModel<ActivityPairingBinding> {

    public PairingViewModel(ActivityPairingBinding binding, CoachBindingBean bindingBean) {
        super(binding);
        getViewDataBinding().setModel(new PairingModel(bindingBean));
    }

    public void setListener(OnPairingListener pairingListener) {
        getViewDataBinding().setListener(pairingListener);
    }

    public void onBinding() {
        PairingModel model = getViewDataBinding().getModel();

        if (model == null) {
            showToast(R.string.app_error);
            return;
        }

        // A null model and one that fails isVaild get the same generic error toast, and no request
        // is sent in either case.
        if (!model.isVaild()) {
            showToast(R.string.app_error);
            return;
        }

        binding(model.toBindUserParams());
    }

    void binding(BindUserParams params) {

        HBLoadingNetCallback<JDCallbackBean> callback = new HBLoadingNetCallback<JDCallbackBean>(getActivity()) {
            @Override
            public void onResponse(JDCallbackBean body) {
                JDApiLogs.getInstance().autoReportCount();
                JDApiLogs.getInstance().autoExerciseTypesCount();

                PairingViewModel.this.showToast(R.string.pairing_success);
                PairingViewModel.this.finish();
            }

            @Override
            public void onFailure(Throwable throwable) {
                PairingViewModel.this.showToast(R.string.pairing_failed);
            }
        };

        getDefaultApi().bindUser(params).enqueue(callback);
    }


}
