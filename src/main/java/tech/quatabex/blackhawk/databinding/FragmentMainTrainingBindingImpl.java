/*
 * Connects the training fragment layout to three values, a training listener, a type adapter and a
 * Boolean language flag, and pushes them into its views. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits under
 * the lock, and it updates only the views whose mask overlaps them. Bit 0x8 is set by
 * invalidateAll, which the constructor calls, so the first pass writes every view. Two small stub
 * classes forward clicks on the go text and the tag background to the listener.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public class FragmentMainTrainingBindingImpl extends FragmentMainTrainingBinding {

    /**
     * Passed to mapBindings as the included-layout table; null means no other binding is embedded
     * in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to their slots in the bindings array, 6 and 7; these numbers must agree
     * with the indices the private constructor casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tag, 6);
        sViewsWithIds.put(R.id.nsv_images, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Shown when the language flag is true and hidden otherwise; mboundView3 always gets the
     * opposite visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    private OnClickListenerImpl1 goClickListener;
    /**
     * Both stubs are created lazily on the first pass with a non-null listener, then reused with
     * only their target replaced.
     */
    private OnClickListenerImpl targetClickListener;

    /**
     * mapBindings walks root and fills an 8-slot array, with the ConstraintLayout in slot 0,
     * before the private constructor takes the views out by index.
     */
    public FragmentMainTrainingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Hands slots 6, 7, 5, 4 and 1 to the superclass in its parameter order and keeps slots 0, 2
     * and 3 as private views; the local field count of 0 means no observable fields are watched.
     */
    private FragmentMainTrainingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (tech.quatabex.blackhawk.ui.views.TrainingScrollView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvTypeInfo.setTag(null);
        this.tvGo.setTag(null);
        this.vTagBg.setTag(null);
        // setRootTag records this binding on the root view; invalidateAll runs last so the first
        // pass sees every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x8 alone, and every mask in executeBindings includes 0x8, so the
     * next pass rewrites visibility, layout manager, adapter and click handlers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while a setter or invalidateAll has left bits that executeBindings has not yet
     * consumed; the read uses the same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric id to its typed setter: 16 casts to the listener type, 68 to the
     * adapter, 15 to Boolean, so a value of the wrong type throws ClassCastException. Unknown ids
     * change nothing and return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnMainTrainingListener) variable);
        }
        else if (68 == variableId) {
            setTypeAdapter((tech.quatabex.blackhawk.ui.adapters.TrainingTypeAdapter) variable);
        }
        else if (15 == variableId) {
            setIsUsLanguage((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its field, sets its bit under the lock, notifies the property id used in
     * setVariable, then requests a rebind; bits from several calls accumulate, so one
     * executeBindings pass applies them all.
     */
    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnMainTrainingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setTypeAdapter(@Nullable tech.quatabex.blackhawk.ui.adapters.TrainingTypeAdapter TypeAdapter) {
        this.mTypeAdapter = TypeAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setIsUsLanguage(@Nullable java.lang.Boolean IsUsLanguage) {
        this.mIsUsLanguage = IsUsLanguage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock so setters called during this pass set bits for
     * the next one. Example: after only setListener, dirtyFlags is 0x1, so only the 0x9 blocks run
     * and the click stubs are reattached while visibility and adapter stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.quatabex.blackhawk.ui.listeners.OnMainTrainingListener listener = mListener;
        tech.quatabex.blackhawk.ui.adapters.TrainingTypeAdapter typeAdapter = mTypeAdapter;
        java.lang.Boolean isUsLanguage = mIsUsLanguage;
        int isUsLanguageViewVISIBLEViewGONE = 0;
        int isUsLanguageViewGONEViewVISIBLE = 0;
        OnClickListenerImpl listenerOnTargetClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnGoClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x9L) != 0) {

            // With a null listener both local stubs stay null, so the setOnClickListener calls
            // below clear the handlers instead of attaching stubs with no target.
            if (listener != null) {
                // read listener::onTargetClick
                listenerOnTargetClickAndroidViewViewOnClickListener = (((targetClickListener == null) ? (targetClickListener = new OnClickListenerImpl()) : targetClickListener).setValue(listener));
                // read listener::onGoClick
                listenerOnGoClickAndroidViewViewOnClickListener = (((goClickListener == null) ? (goClickListener = new OnClickListenerImpl1()) : goClickListener).setValue(listener));
            }
        }
        // safeUnbox turns a null flag into false, so with no value yet mboundView2 is GONE and
        // mboundView3 VISIBLE; true gives the reverse.
        if ((dirtyFlags & 0xcL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    if (android.databinding.ViewDataBinding.safeUnbox(isUsLanguage)) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read isUsLanguage.booleanValue() ? View.VISIBLE : View.GONE
                isUsLanguageViewVISIBLEViewGONE = (android.databinding.ViewDataBinding.safeUnbox(isUsLanguage)) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read isUsLanguage.booleanValue() ? View.GONE : View.VISIBLE
                isUsLanguageViewGONEViewVISIBLE = (android.databinding.ViewDataBinding.safeUnbox(isUsLanguage)) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setVisibility(isUsLanguageViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(isUsLanguageViewGONEViewVISIBLE);
        }
        // The layout manager is set only on a full refresh, so replacing the adapter later keeps
        // the existing manager.
        if ((dirtyFlags & 0x8L) != 0) {

            com.wz.libs.views.databindings.RecyclerViewBindingAdapter.setLinearLayoutManager(this.rvTypeInfo, 0);
        }
        // 0xa means the adapter bit or a full refresh; the adapter, even a null one, is passed
        // through unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            com.wz.libs.views.databindings.RecyclerViewBindingAdapter.setAdapter(this.rvTypeInfo, typeAdapter);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.tvGo.setOnClickListener(listenerOnGoClickAndroidViewViewOnClickListener);
            this.vTagBg.setOnClickListener(listenerOnTargetClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Always false because this binding watches no observable fields, matching the local field
     * count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnMainTrainingListener value;
        /**
         * Stores the target and returns this stub, or null for a null target, so the result can go
         * straight to setOnClickListener and a null target clears the handler.
         */
        public OnClickListenerImpl setValue(tech.quatabex.blackhawk.ui.listeners.OnMainTrainingListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * value is non-null whenever this stub is attached, because executeBindings calls setValue
         * only with a non-null listener.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTargetClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks on the go text are forwarded to onGoClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private tech.quatabex.blackhawk.ui.listeners.OnMainTrainingListener value;
        public OnClickListenerImpl1 setValue(tech.quatabex.blackhawk.ui.listeners.OnMainTrainingListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGoClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): typeAdapter
        flag 2 (0x4L): isUsLanguage
        flag 3 (0x8L): null
    flag mapping end*/
}
