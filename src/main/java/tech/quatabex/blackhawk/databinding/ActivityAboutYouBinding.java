/*
 * Exposes the views of the activity_about_you layout as final fields and declares four bindable
 * variables, model, weight, height and listener, whose setters a subclass must implement. The
 * static inflate overloads build that layout through DataBindingUtil. The bind overloads attach to
 * a view that is already inflated. Each overload falls back to the default DataBindingComponent
 * when none is passed. The getters return whatever the subclass setter last stored, so they return
 * null until a value has been set.
 */
package tech.quatabex.blackhawk.databinding;

public abstract class ActivityAboutYouBinding extends android.databinding.ViewDataBinding {
    /**
     * Model last passed to setModel. It is protected so the subclass setter can store it and its
     * bindings can read and write its nickname.
     */
    @android.databinding.Bindable
    protected tech.quatabex.blackhawk.ui.beans.AboutYouModel mModel;
    /**
     * Weight and height are held as display strings rather than numbers, and the bindings copy
     * them into TextViews as they are.
     */
    @android.databinding.Bindable
    protected String mWeight;
    @android.databinding.Bindable
    protected String mHeight;
    /**
     * Listener that the confirm button forwards clicks to through onConfirmClick, once it has been
     * set.
     */
    @android.databinding.Bindable
    protected tech.quatabex.blackhawk.ui.listeners.OnAboutYouListener mListener;
    /**
     * Each view field is final and is assigned once in the constructor from the views the subclass
     * pulled out of the inflated layout. NonNull tells callers they can use these without null
     * checks.
     */
    @android.support.annotation.NonNull
    public final android.widget.Button btnGo;
    @android.support.annotation.NonNull
    public final com.shawnlin.numberpicker.NumberPicker numberPickerDay;
    @android.support.annotation.NonNull
    public final com.shawnlin.numberpicker.NumberPicker numberPickerMonth;
    @android.support.annotation.NonNull
    public final com.shawnlin.numberpicker.NumberPicker numberPickerYear;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbEu;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton rbUs;
    @android.support.annotation.NonNull
    public final android.widget.RadioGroup rgUnits;
    @android.support.annotation.NonNull
    public final com.wz.libs.views.widget.RulerView rvHeight;
    @android.support.annotation.NonNull
    public final com.wz.libs.views.widget.RulerView rvWeight;
    @android.support.annotation.NonNull
    public final tech.quatabex.blackhawk.ui.views.SexSwitch swSex;
    @android.support.annotation.NonNull
    public final android.widget.TextView tv2Name;
    @android.support.annotation.NonNull
    public final android.widget.TextView tv3Name;
    @android.support.annotation.NonNull
    public final android.widget.TextView tv4Name;
    @android.support.annotation.NonNull
    public final android.view.View v1;
    @android.support.annotation.NonNull
    public final android.view.View v1Line;
    @android.support.annotation.NonNull
    public final android.widget.TextView v1Name;
    @android.support.annotation.NonNull
    public final android.view.View v2;
    @android.support.annotation.NonNull
    public final android.view.View v2Line;
    @android.support.annotation.NonNull
    public final android.view.View v3;
    @android.support.annotation.NonNull
    public final android.view.View v3Line;
    @android.support.annotation.NonNull
    public final android.view.View v4;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the binding watches. The
     * remaining arguments are the layout's views, passed in the same order as the assignments
     * below, so adding a view means updating the parameter list, the assignments and the subclass
     * call together.
     */
    protected ActivityAboutYouBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnGo
        , com.shawnlin.numberpicker.NumberPicker numberPickerDay
        , com.shawnlin.numberpicker.NumberPicker numberPickerMonth
        , com.shawnlin.numberpicker.NumberPicker numberPickerYear
        , android.widget.RadioButton rbEu
        , android.widget.RadioButton rbUs
        , android.widget.RadioGroup rgUnits
        , com.wz.libs.views.widget.RulerView rvHeight
        , com.wz.libs.views.widget.RulerView rvWeight
        , tech.quatabex.blackhawk.ui.views.SexSwitch swSex
        , android.widget.TextView tv2Name
        , android.widget.TextView tv3Name
        , android.widget.TextView tv4Name
        , android.view.View v1
        , android.view.View v1Line
        , android.widget.TextView v1Name
        , android.view.View v2
        , android.view.View v2Line
        , android.view.View v3
        , android.view.View v3Line
        , android.view.View v4
    ) {
        // super must run first so ViewDataBinding can hold the root and the component before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGo = btnGo;
        this.numberPickerDay = numberPickerDay;
        this.numberPickerMonth = numberPickerMonth;
        this.numberPickerYear = numberPickerYear;
        this.rbEu = rbEu;
        this.rbUs = rbUs;
        this.rgUnits = rgUnits;
        this.rvHeight = rvHeight;
        this.rvWeight = rvWeight;
        this.swSex = swSex;
        this.tv2Name = tv2Name;
        this.tv3Name = tv3Name;
        this.tv4Name = tv4Name;
        this.v1 = v1;
        this.v1Line = v1Line;
        this.v1Name = v1Name;
        this.v2 = v2;
        this.v2Line = v2Line;
        this.v3 = v3;
        this.v3Line = v3Line;
        this.v4 = v4;
    }
    /**
     * Setters are abstract because the subclass must also mark a dirty bit and request a rebind,
     * not only store the value.
     */
    public abstract void setModel(@android.support.annotation.Nullable tech.quatabex.blackhawk.ui.beans.AboutYouModel Model);
    /**
     * Each getter returns only the field its setter last stored. It is null before any call and
     * after setting null.
     */
    @android.support.annotation.Nullable
    public tech.quatabex.blackhawk.ui.beans.AboutYouModel getModel() {
        return mModel;
    }
    public abstract void setWeight(@android.support.annotation.Nullable java.lang.String Weight);
    @android.support.annotation.Nullable
    public java.lang.String getWeight() {
        return mWeight;
    }
    public abstract void setHeight(@android.support.annotation.Nullable java.lang.String Height);
    @android.support.annotation.Nullable
    public java.lang.String getHeight() {
        return mHeight;
    }
    public abstract void setListener(@android.support.annotation.Nullable tech.quatabex.blackhawk.ui.listeners.OnAboutYouListener Listener);
    @android.support.annotation.Nullable
    public tech.quatabex.blackhawk.ui.listeners.OnAboutYouListener getListener() {
        return mListener;
    }
    /**
     * Uses the default DataBindingComponent. root and attachToRoot follow LayoutInflater rules, so
     * a null root with false gives a view that is not attached to any parent.
     */
    @android.support.annotation.NonNull
    public static ActivityAboutYouBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAboutYouBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.activity_about_you through DataBindingUtil, which creates the binding
        // object that matches that layout resource.
        return (ActivityAboutYouBinding)android.databinding.DataBindingUtil.<ActivityAboutYouBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_about_you, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityAboutYouBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        // The parent-less form is the same as passing a null root with attachToRoot false.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityAboutYouBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given here, so any layout parameters of the root may not take effect until
        // the caller adds the view to a container.
        return (ActivityAboutYouBinding)android.databinding.DataBindingUtil.<ActivityAboutYouBinding>inflate(inflater, tech.quatabex.blackhawk.R.layout.activity_about_you, null, false, bindingComponent);
    }
    /**
     * Binds to a view already inflated from activity_about_you instead of inflating a new one,
     * using the default component.
     */
    public static ActivityAboutYouBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutYouBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the layout id to ViewDataBinding.bind, which selects the binding for that layout.
        // The result is cast to this type.
        return (ActivityAboutYouBinding)bind(bindingComponent, view, tech.quatabex.blackhawk.R.layout.activity_about_you);
    }
}
