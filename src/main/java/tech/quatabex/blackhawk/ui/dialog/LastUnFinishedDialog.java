/*
 * Prompts about an unfinished earlier session and holds the run and resistance upload beans given
 * to setData. Either layout button dismisses the dialog and, if an UnFinishSportListener is set,
 * passes both beans back to it. Callers therefore get their data back without keeping a copy. If
 * setData was never called, the listener receives nulls.
 */
package tech.quatabex.blackhawk.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.jd.getwell.networks.beans.UpLoadResistanceDataBean;
import com.jd.getwell.networks.beans.UpLoadRunDataBean;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.databinding.DialogLastUnfinishBinding;
import tech.quatabex.blackhawk.ui.dialog.listeners.OnUnFinishSportListener;

public class LastUnFinishedDialog extends BaseDataBindingDialog<DialogLastUnfinishBinding> implements OnUnFinishSportListener {
    private UnFinishSportListener listener;
    private UpLoadRunDataBean upLoadRunDataBean;
    private UpLoadResistanceDataBean upLoadResistanceDataBean;

    public LastUnFinishedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_last_unfinish;
    }

    @Override
    public void onAfter(DialogLastUnfinishBinding binding) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getViewDataBinding().setListener(this);
    }

    public void setListener(UnFinishSportListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the references as given, and either argument may be null and is passed back unchanged.
     * A later call replaces both.
     */
    public void setData(UpLoadRunDataBean upLoadRunDataBean, UpLoadResistanceDataBean upLoadResistanceDataBean) {
        this.upLoadRunDataBean = upLoadRunDataBean;
        this.upLoadResistanceDataBean = upLoadResistanceDataBean;
    }

    @Override
    public void onCancel(View v) {
        dismiss();
        // Cancel and go-sport differ only in which listener method receives the same pair of
        // beans.
        if (null != listener) {
            listener.onCancel(upLoadRunDataBean, upLoadResistanceDataBean);
        }
    }

    @Override
    public void onGoSport(View v) {
        // The dismiss happens before the callback, so the listener runs after the dialog has begun
        // closing.
        dismiss();
        if (null != listener) {
            listener.onGoSport(upLoadRunDataBean, upLoadResistanceDataBean);
        }
    }

    public interface UnFinishSportListener {
        void onGoSport(UpLoadRunDataBean upLoadRunDataBean, UpLoadResistanceDataBean upLoadResistanceDataBean);

        void onCancel(UpLoadRunDataBean upLoadRunDataBean, UpLoadResistanceDataBean upLoadResistanceDataBean);
    }
}
