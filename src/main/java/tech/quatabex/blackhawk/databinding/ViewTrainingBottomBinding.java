/*
 * Abstract binding for the view_training_bottom layout: it holds its progress button, a plain view
 * and two image views, plus the same six bindable variables as the train-data binding. The
 * train-data binding includes this layout and pushes its values in through these setters during
 * its own binding pass. Getters return the stored fields while the setters are left abstract. The
 * static inflate and bind methods work as in the train-data binding, using this layout's id and
 * the default component when none is passed.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import tech.quatabex.blackhawk.ui.listeners.OnTrainBottomListener;
import tech.quatabex.blackhawk.ui.views.ProgressButton;

public abstract class ViewTrainingBottomBinding extends android.databinding.ViewDataBinding {
    /**
     * The view fields are set once in the constructor and stay fixed for the binding's lifetime.
     */
    @NonNull
    public final ProgressButton progress;
    @NonNull
    public final View view1;
    @NonNull
    public final ImageView view2;
    @NonNull
    public final ImageView view3;
    // variables
    @Bindable
    protected boolean mPause;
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
     * The view arguments arrive already found in the inflated tree and are stored as they are.
     */
    protected ViewTrainingBottomBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ProgressButton progress, View view1, ImageView view2, ImageView view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }
    /**
     * The train-data binding calls this setter, and the other five, from its executeBindings
     * whenever the matching dirty bit or the full-invalidate bit is set.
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
    public static ViewTrainingBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTrainingBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewTrainingBottomBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.view_training_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewTrainingBottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTrainingBottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null root and false give a detached tree with no parent layout params.
        return android.databinding.DataBindingUtil.<ViewTrainingBottomBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.view_training_bottom, null, false, bindingComponent);
    }
    public static ViewTrainingBottomBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from view_training_bottom, since the layout id passed
     * selects the binding class.
     */
    public static ViewTrainingBottomBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewTrainingBottomBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.view_training_bottom);
    }

}
