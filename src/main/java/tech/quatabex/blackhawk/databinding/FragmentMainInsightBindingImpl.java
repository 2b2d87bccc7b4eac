/*
 * Binds an insight model, a miles-or-kilometres flag and a click listener to the views of the
 * insight fragment layout. Each setter stores its value, sets one bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the object lock and recomputes
 * only the texts and visibilities whose inputs changed. It then pushes them into the views. Three
 * cards (v1, v2, v3) get OnClickListener objects numbered 1 to 3, which call back into
 * _internalCallbackOnClick, and that passes the same number to whatever listener is current at
 * click time.
 */
package tech.quatabex.blackhawk.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

/**
 * Implementing the callback Listener interface lets each OnClickListener created below call
 * _internalCallbackOnClick on this binding with its own source id.
 */
public class FragmentMainInsightBindingImpl extends FragmentMainInsightBinding implements tech.quatabex.blackhawk.generated.callback.OnClickListener.Listener {

    /**
     * Null means this layout maps no included sub-layouts into the bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 35 to 58 of the bindings array, so mapBindings can find
        // views that only have an id; slots 0 to 34 are found through the view tags that the
        // constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_gif, 35);
        sViewsWithIds.put(R.id.cl_root, 36);
        sViewsWithIds.put(R.id.v_1_line, 37);
        sViewsWithIds.put(R.id.v_2_line, 38);
        sViewsWithIds.put(R.id.v_1_name, 39);
        sViewsWithIds.put(R.id.v_1_param_1, 40);
        sViewsWithIds.put(R.id.v_1_param_2, 41);
        sViewsWithIds.put(R.id.v_1_param_3, 42);
        sViewsWithIds.put(R.id.v_2_name_desc, 43);
        sViewsWithIds.put(R.id.v_2_param_1, 44);
        sViewsWithIds.put(R.id.v_2_param_2, 45);
        sViewsWithIds.put(R.id.v_2_param_3, 46);
        sViewsWithIds.put(R.id.v_2_param_4, 47);
        sViewsWithIds.put(R.id.v_2_param_5, 48);
        sViewsWithIds.put(R.id.v_2_param_6, 49);
        sViewsWithIds.put(R.id.v_2_param_muscle_1, 50);
        sViewsWithIds.put(R.id.v_2_param_muscle_2, 51);
        sViewsWithIds.put(R.id.v_2_param_muscle_3, 52);
        sViewsWithIds.put(R.id.v_3_name, 53);
        sViewsWithIds.put(R.id.v_3_name_desc, 54);
        sViewsWithIds.put(R.id.v_3_param_1, 55);
        sViewsWithIds.put(R.id.v_3_param_2, 56);
        sViewsWithIds.put(R.id.v_3_param_3, 57);
        sViewsWithIds.put(R.id.v_3_param_4, 58);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Slot 8 receives the exercise value unit and slot 16 above receives the unit text; neither
     * has a field in the parent class, so this class keeps them itself.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * The three click callbacks are built once in the constructor and attached to v1, v2 and v3
     * only when the rebind-all bit 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Asks mapBindings for 59 slots, one more than the highest index used (58), so every slot cast
     * in the private constructor exists.
     */
    public FragmentMainInsightBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the found views to the parent in the exact order of its constructor parameters; a
     * local field count of 0 means no observable fields are tracked, which matches onFieldChange
     * always returning false.
     */
    private FragmentMainInsightBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[36]
            , (pl.droidsonroids.gif.GifImageView) bindings[35]
            , (tech.quatabex.blackhawk.ui.views.RefreshConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[38]
            , (android.support.constraint.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[43]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        // Views that carry a binding expression are located by tag; clearing the tag once the view
        // is in hand leaves the tag free for other uses.
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.refreshLayout.setTag(null);
        this.v1.setTag(null);
        this.v1Data.setTag(null);
        this.v1NameDesc.setTag(null);
        this.v1NotData.setTag(null);
        this.v1Number.setTag(null);
        this.v1ParamValue1.setTag(null);
        this.v1ParamValue2.setTag(null);
        this.v1ParamValue4.setTag(null);
        this.v2.setTag(null);
        this.v2Data.setTag(null);
        this.v2MuscleData.setTag(null);
        this.v2MuscleNumber.setTag(null);
        this.v2Name.setTag(null);
        this.v2NotData.setTag(null);
        this.v2Number.setTag(null);
        this.v2ParamMuscleValue1.setTag(null);
        this.v2ParamMuscleValue2.setTag(null);
        this.v2ParamMuscleValue3.setTag(null);
        this.v2ParamValue1.setTag(null);
        this.v2ParamValue2.setTag(null);
        this.v2ParamValue3.setTag(null);
        this.v2ParamValue4.setTag(null);
        this.v2ParamValue5.setTag(null);
        this.v2ParamValue6.setTag(null);
        this.v3.setTag(null);
        this.v3Data.setTag(null);
        this.v3NotData.setTag(null);
        this.v3Number.setTag(null);
        this.v3ParamValue1.setTag(null);
        this.v3ParamValue2.setTag(null);
        this.v3ParamValue3.setTag(null);
        this.v3ParamValue4.setTag(null);
        // Links the root view to this binding so the data binding library can return this instance
        // when asked for the binding of that root.
        setRootTag(root);
        // listeners
        mCallback2 = new tech.quatabex.blackhawk.generated.callback.OnClickListener(this, 2);
        mCallback1 = new tech.quatabex.blackhawk.generated.callback.OnClickListener(this, 1);
        mCallback3 = new tech.quatabex.blackhawk.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind so every view gets its initial text, visibility and click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone triggers every block in executeBindings, since
            // each mask used there (0xa, 0xc, 0x8) contains it, for example 0x8 & 0xa = 0x8, which
            // is non-zero.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones starting value of mDirtyFlags, means a bind pass
            // is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 16, 27 and 23 select the listener, unit flag and model setters; a value of the
        // wrong type fails the cast with ClassCastException, and an unknown id returns false
        // without changing anything.
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((tech.quatabex.blackhawk.ui.listeners.OnMainInsightListener) variable);
        }
        else if (27 == variableId) {
            setIsUnitUs((Boolean) variable);
        }
        else if (23 == variableId) {
            setModel((tech.quatabex.blackhawk.ui.beans.MainInsightModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable tech.quatabex.blackhawk.ui.listeners.OnMainInsightListener Listener) {
        // Bit 0x1 is tested by no block in executeBindings; a new listener takes effect because
        // the click handler reads mListener at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsUnitUs(@Nullable Boolean IsUnitUs) {
        // Bit 0x2 falls inside mask 0xa, so only the unit label is recomputed.
        this.mIsUnitUs = IsUnitUs;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable tech.quatabex.blackhawk.ui.beans.MainInsightModel Model) {
        // Bit 0x4 falls inside mask 0xc, so every model-driven text and visibility is recomputed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so the whole pass works from one consistent set of values
        // even if a setter runs meanwhile.
        tech.quatabex.blackhawk.ui.listeners.OnMainInsightListener Listener = mListener;
        java.lang.Boolean IsUnitUs = mIsUnitUs;
        tech.quatabex.blackhawk.ui.beans.MainInsightModel Model = mModel;
        java.lang.String modelExParams4 = null;
        java.lang.String modelMETParams4 = null;
        java.lang.String modelExParams2 = null;
        java.lang.String modelMuscleParams3 = null;
        java.lang.String modelRunningParams4 = null;
        boolean modelHasExercises = false;
        boolean modelHasMet = false;
        java.lang.String modelMuscleParams2 = null;
        java.lang.String modelMuscleParams1 = null;
        java.lang.String modelRunningParams5 = null;
        java.lang.String modelRunningParams2 = null;
        java.lang.String modelExValueUnit = null;
        java.lang.String modelRunningParams3 = null;
        java.lang.String modelRunningParams6 = null;
        java.lang.String modelRunningParams1 = null;
        java.lang.String modelRunningValue = null;
        int modelIsRunningView = 0;
        boolean modelIsRunningViewTwo = false;
        boolean modelIsRunningViewOne = false;
        boolean modelIsRunningViewNone = false;
        int modelHasExercisesViewVISIBLEViewGONE = 0;
        int modelHasExercisesViewGONEViewVISIBLE = 0;
        int modelHasMetViewVISIBLEViewGONE = 0;
        int modelHasMetViewGONEViewVISIBLE = 0;
        int modelIsRunningViewTwoViewVISIBLEViewGONE = 0;
        int modelIsRunningViewOneViewVISIBLEViewGONE = 0;
        int modelIsRunningViewNoneViewVISIBLEViewGONE = 0;
        java.lang.String modelMETParams1 = null;
        java.lang.String modelMETParams2 = null;
        java.lang.String modelMETParams3 = null;
        java.lang.String modelExParams1 = null;
        java.lang.String unitText = null;
        java.lang.String modelMuscleValue = null;
        java.lang.String modelExValue = null;
        java.lang.String modelMETValue = null;
        java.lang.String v2NameMuscleOrRunningText = null;
        java.lang.String v2NameText = null;
        boolean safeUnboxIsUnitUs = false;

        // Runs when the unit flag changed or on a full rebind; safeUnbox turns a null flag into
        // false, so null shows the kilometre unit.
        if ((dirtyFlags & 0xaL) != 0) {

                // read android.databinding.ViewDataBinding.safeUnbox(IsUnitUs)
                safeUnboxIsUnitUs = android.databinding.ViewDataBinding.safeUnbox(IsUnitUs);
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxIsUnitUs) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read safeUnbox(IsUnitUs) ? @string/insight_unit_mi : @string/insight_unit_km
                unitText = ((safeUnboxIsUnitUs) ? (mboundView16.getResources().getString(R.string.insight_unit_mi)) : (mboundView16.getResources().getString(R.string.insight_unit_km)));
        }
        // Runs when the model changed or on a full rebind. With a null model every string stays
        // null, both has-flags stay false and isRunningView stays 0. That shows all three not-data
        // placeholders and the training title for v2.
        if ((dirtyFlags & 0xcL) != 0) {

            if (Model != null) {
                // read model.getMETParams4()
                modelMETParams4 = Model.getMETParams4();
                // read model.getExParams4()
                modelExParams4 = Model.getExParams4();
                // read model.getMETParams3()
                modelMETParams3 = Model.getMETParams3();
                // read model.getRunningParams1()
                modelRunningParams1 = Model.getRunningParams1();
                // read model.hasMet()
                modelHasMet = Model.hasMet();
                // read model.getMuscleParams3()
                modelMuscleParams3 = Model.getMuscleParams3();
                // read model.getMETParams2()
                modelMETParams2 = Model.getMETParams2();
                // read model.getRunningParams6()
                modelRunningParams6 = Model.getRunningParams6();
                // read model.hasExercises()
                modelHasExercises = Model.hasExercises();
                // read model.getMETParams1()
                modelMETParams1 = Model.getMETParams1();
                // read model.getRunningParams4()
                modelRunningParams4 = Model.getRunningParams4();
                // read model.getExValue()
                modelExValue = Model.getExValue();
                // read model.getRunningParams5()
                modelRunningParams5 = Model.getRunningParams5();
                // read model.getMETValue()
                modelMETValue = Model.getMETValue();
                // read model.getRunningParams2()
                modelRunningParams2 = Model.getRunningParams2();
                // read model.getExParams2()
                modelExParams2 = Model.getExParams2();
                // read model.getMuscleParams2()
                modelMuscleParams2 = Model.getMuscleParams2();
                // read model.getMuscleValue()
                modelMuscleValue = Model.getMuscleValue();
                // read model.getRunningParams3()
                modelRunningParams3 = Model.getRunningParams3();
                // read model.getRunningValue()
                modelRunningValue = Model.getRunningValue();
                // read model.getExParams1()
                modelExParams1 = Model.getExParams1();
                // read model.isRunningView()
                modelIsRunningView = Model.isRunningView();
                // read model.getExValueUnit()
                modelExValueUnit = Model.getExValueUnit();
                // read model.getMuscleParams1()
                modelMuscleParams1 = Model.getMuscleParams1();
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(modelHasMet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(modelHasExercises) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read model.hasMet() ? View.VISIBLE : View.GONE
                modelHasMetViewVISIBLEViewGONE = ((modelHasMet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.hasMet() ? View.GONE : View.VISIBLE
                modelHasMetViewGONEViewVISIBLE = ((modelHasMet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.hasExercises() ? View.GONE : View.VISIBLE
                modelHasExercisesViewGONEViewVISIBLE = ((modelHasExercises) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.hasExercises() ? View.VISIBLE : View.GONE
                modelHasExercisesViewVISIBLEViewGONE = ((modelHasExercises) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.isRunningView() == 2
                modelIsRunningViewTwo = ((modelIsRunningView) == (2));
                // read model.isRunningView() == 1
                modelIsRunningViewOne = ((modelIsRunningView) == (1));
                // read model.isRunningView() == 0
                modelIsRunningViewNone = ((modelIsRunningView) == (0));
            if((dirtyFlags & 0xcL) != 0) {
                if(modelIsRunningViewTwo) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x40000L) != 0) {
                if(modelIsRunningViewTwo) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(modelIsRunningViewOne) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // When isRunningView is not 0, bit 0x40000 is set, which makes the block below load
            // the muscle or running title; for 0 that lookup is skipped because the training title
            // is used instead.
            if((dirtyFlags & 0xcL) != 0) {
                if(modelIsRunningViewNone) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }

                // read model.isRunningView() == 2 ? View.VISIBLE : View.GONE
                modelIsRunningViewTwoViewVISIBLEViewGONE = ((modelIsRunningViewTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.isRunningView() == 1 ? View.VISIBLE : View.GONE
                modelIsRunningViewOneViewVISIBLEViewGONE = ((modelIsRunningViewOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.isRunningView() == 0 ? View.VISIBLE : View.GONE
                modelIsRunningViewNoneViewVISIBLEViewGONE = ((modelIsRunningViewNone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: isRunningView 2 sets 0x40000 and selects the muscle title; isRunningView 1
        // selects the running title.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read model.isRunningView() == 2 ? @string/insight_muscle : @string/insight_running
                v2NameMuscleOrRunningText = ((modelIsRunningViewTwo) ? (v2Name.getResources().getString(R.string.insight_muscle)) : (v2Name.getResources().getString(R.string.insight_running)));
        }

        // Combines the two choices: 0 gives the training title, otherwise the text chosen just
        // above, so a value of 2 gives the muscle title.
        if ((dirtyFlags & 0xcL) != 0) {

                // read model.isRunningView() == 0 ? @string/insight_training : (model.isRunningView() == 2 ? @string/insight_muscle : @string/insight_running)
                v2NameText = ((modelIsRunningViewNone) ? (v2Name.getResources().getString(R.string.insight_training)) : (v2NameMuscleOrRunningText));
        }
        // The unit label is written only when its input changed or on a full rebind, avoiding a
        // needless setText.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, unitText);
        }
        // All model-driven views are written together because they share one trigger; null model
        // values leave these TextViews empty.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelExValueUnit);
            this.v1Data.setVisibility(modelHasExercisesViewVISIBLEViewGONE);
            this.v1NameDesc.setVisibility(modelHasExercisesViewVISIBLEViewGONE);
            this.v1NotData.setVisibility(modelHasExercisesViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v1Number, modelExValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v1ParamValue1, modelExParams1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v1ParamValue2, modelExParams2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v1ParamValue4, modelExParams4);
            // At most one of the three v2 groups is visible, following whether isRunningView is 1,
            // 2 or 0.
            this.v2Data.setVisibility(modelIsRunningViewOneViewVISIBLEViewGONE);
            this.v2MuscleData.setVisibility(modelIsRunningViewTwoViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2MuscleNumber, modelMuscleValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2Name, v2NameText);
            this.v2NotData.setVisibility(modelIsRunningViewNoneViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2Number, modelRunningValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2ParamMuscleValue1, modelMuscleParams1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2ParamMuscleValue2, modelMuscleParams2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2ParamMuscleValue3, modelMuscleParams3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2ParamValue1, modelRunningParams1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2ParamValue2, modelRunningParams2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2ParamValue3, modelRunningParams3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2ParamValue4, modelRunningParams4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2ParamValue5, modelRunningParams5);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v2ParamValue6, modelRunningParams6);
            // v3 swaps between its data group and its placeholder on hasMet, in the same way v1
            // does on hasExercises.
            this.v3Data.setVisibility(modelHasMetViewVISIBLEViewGONE);
            this.v3NotData.setVisibility(modelHasMetViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v3Number, modelMETValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v3ParamValue1, modelMETParams1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v3ParamValue2, modelMETParams2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v3ParamValue3, modelMETParams3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.v3ParamValue4, modelMETParams4);
        }
        // Listeners are attached only on a full rebind because the callback objects never change
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.v1.setOnClickListener(mCallback1);
            this.v2.setOnClickListener(mCallback2);
            this.v3.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the number given to each OnClickListener in the constructor: 1 is v1, 2
        // is v2, 3 is v3, and the same number is passed on to onItemClick.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        tech.quatabex.blackhawk.ui.listeners.OnMainInsightListener listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemClick(callbackArg_0, 1);
        }
        break;
        }
        case 2: {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        tech.quatabex.blackhawk.ui.listeners.OnMainInsightListener listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            // A click with no listener set is silently dropped.
            listener.onItemClick(callbackArg_0, 2);
        }
        break;
        }
        case 3: {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        tech.quatabex.blackhawk.ui.listeners.OnMainInsightListener listener = mListener;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemClick(callbackArg_0, 3);
        }
        break;
        }
        // Ids other than 1 to 3 are ignored.
        default:
            break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): isUnitUs
        flag 2 (0x4L): model
        flag 3 (0x8L): rebind all
    flag mapping end*/
}
