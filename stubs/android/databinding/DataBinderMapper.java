package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the data binding 3.1 runtime library: the base of the generated
 * DataBinderMapperImpl classes, each of which knows the binding classes of one module's layouts.
 */
public abstract class DataBinderMapper {

    /**
     * The binding for the root view of layoutId, or null when layoutId is not a layout of this
     * mapper's module.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * The binding for a merge layout whose root views are views; null when not supported.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /**
     * The R.layout id for a root-view tag such as "layout/activity_main_0", or 0 when unknown.
     */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of the modules this module depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
