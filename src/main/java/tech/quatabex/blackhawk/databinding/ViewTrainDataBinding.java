/*
 * Abstract binding for the view_train_data layout: it holds final references to the layout's
 * id-bearing views and six bindable variables (a pause flag, a left margin, an image id, a voice
 * image and two listeners). The getters are concrete and return the stored fields, while the
 * setters are abstract, so a subclass decides how a stored value reaches the views. The static
 * inflate and bind methods create or attach an instance through DataBindingUtil for this layout
 * id, and each overload without a component argument passes the default component.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener;
import tech.quatabex.blackhawk.ui.views.ProgressButton;

/**
 * The view fields are filled once by the constructor and never reassigned, so a caller can read
 * them straight after inflate or bind.
 */
public abstract class ViewTrainDataBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout textLongPress;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDistanceUnit;
    @NonNull
    public final TextView tvO2;
    @NonNull
    public final TextView tvPace;
    @NonNull
    public final TextView tvPaceUnit;
    @NonNull
    public final TextView tvTotalvo2;
    /**
     * Here view1 is a ConstraintLayout of this layout, not the view1 field of the bottom binding.
     */
    @NonNull
    public final ConstraintLayout view1;
    // variables
    @Bindable
    protected boolean mPause;
    /**
     * Each variable field is protected so the subclass setter can store into it before requesting
     * a rebind.
     */
    @Bindable
    protected int mMarginLeft;
    @Bindable
    protected int mImageId;
    @Bindable
    protected OnTrainBottomListener mListener;
    @Bindable
    protected ProgressButton.OnCircleOperationListener mProgressBottonListener;
    @Bindable
    protected int mVoiceImage;
    /**
     * The _localFieldCount argument goes straight to ViewDataBinding and sets how many observable
     * fields the binding tracks.
     */
    protected ViewTrainDataBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout textLongPress, TextView tvDistance, TextView tvDistanceUnit, TextView tvO2, TextView tvPace
        , TextView tvPaceUnit, TextView tvTotalvo2, ConstraintLayout view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLongPress = textLongPress;
        this.tvDistance = tvDistance;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvO2 = tvO2;
        this.tvPace = tvPace;
        this.tvPaceUnit = tvPaceUnit;
        this.tvTotalvo2 = tvTotalvo2;
        this.view1 = view1;
    }
    /**
     * Only the subclass knows which views depend on this value, so the setter is abstract while
     * the getter just returns the stored field.
     */
    public abstract void setPause(boolean Pause);
    public boolean getPause() {
        return mPause;
    }
    public abstract void setMarginLeft(int MarginLeft);
    public int getMarginLeft() {
        return mMarginLeft;
    }
    public abstract void setImageId(int ImageId);
    public int getImageId() {
        return mImageId;
    }
    public abstract void setListener(@Nullable OnTrainBottomListener Listener);
    @Nullable
    public OnTrainBottomListener getListener() {
        return mListener;
    }
    public abstract void setProgressBottonListener(@Nullable ProgressButton.OnCircleOperationListener ProgressBottonListener);
    @Nullable
    public ProgressButton.OnCircleOperationListener getProgressBottonListener() {
        return mProgressBottonListener;
    }
    public abstract void setVoiceImage(int VoiceImage);
    public int getVoiceImage() {
        return mVoiceImage;
    }
    @NonNull
    public static ViewTrainDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTrainDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the concrete binding class from the layout id, and the generic
        // argument makes the result come back typed as this class.
        return android.databinding.DataBindingUtil.<ViewTrainDataBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.view_train_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewTrainDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTrainDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a null root and false inflates a detached tree with no layout params from any
        // parent.
        return android.databinding.DataBindingUtil.<ViewTrainDataBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.view_train_data, null, false, bindingComponent);
    }
    /**
     * Use bind for a view tree that is already inflated from this layout, rather than inflating a
     * new one.
     */
    public static ViewTrainDataBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTrainDataBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewTrainDataBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.view_train_data);
    }

}
