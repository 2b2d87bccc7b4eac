/*
 * Declares the pairing screen's binding: four views from activity_pairing as public fields, plus a
 * pairing listener and a PairingModel as bindable variables. The static inflate and bind overloads
 * all load or attach to that one layout and cast the result, using DataBindingUtil's default
 * component when none is given. Setting the two variables is left to a subclass, which must store
 * them in mListener and mModel for the getters to return them.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import tech.quatabex.blackhawk.ui.beans.PairingModel;
import tech.quatabex.blackhawk.ui.listeners.OnPairingListener;

public abstract class ActivityPairingBinding extends ViewDataBinding {

    @NonNull
    public final Button btnPairing;
    @NonNull
    public final CircleImageView ivUser;
    @NonNull
    public final View tv1;
    @NonNull
    public final TextView tvName;

    @Bindable
    protected OnPairingListener mListener;
    @Bindable
    protected PairingModel mModel;

    /**
     * Takes views already located by the subclass; _localFieldCount is the number of observed
     * fields and goes straight to ViewDataBinding.
     */
    protected ActivityPairingBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, Button btnPairing, CircleImageView ivUser, View tv1,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPairing = btnPairing;
        this.ivUser = ivUser;
        this.tv1 = tv1;
        this.tvName = tvName;
    }

    @Nullable
    public PairingModel getModel() {
        // Null until setModel has been called, or after a null model is set.
        return mModel;
    }




    @Nullable
    public OnPairingListener getListener() {
        return mListener;
    }




    @NonNull
    public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot go straight to the inflation, so whether the new view is added to
        // root follows LayoutInflater's rules.
        return (ActivityPairingBinding) DataBindingUtil.<ActivityPairingBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_pairing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivityPairingBinding) DataBindingUtil.<ActivityPairingBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_pairing, null, false, bindingComponent);
    }

    public static ActivityPairingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPairingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view tree; the cast assumes it came from activity_pairing.
        return (ActivityPairingBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.activity_pairing);
    }

    public abstract void setModel(@Nullable PairingModel Model);
    public abstract void setListener(@Nullable OnPairingListener Listener);

}
