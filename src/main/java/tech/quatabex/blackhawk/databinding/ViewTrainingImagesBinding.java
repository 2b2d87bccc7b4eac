/*
 * Declares the views and the single bindable int of the training-images layout, plus static
 * helpers that inflate that layout or bind an existing view tree to it. The nine view references
 * are final and are set once through the constructor, which a concrete subclass calls with the
 * views it has found. setPageWidth is left to the subclass, and getPageWidth reads the shared
 * mPageWidth field.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tech.quatabex.blackhawk.R;

public abstract class ViewTrainingImagesBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setPageWidth and read back by getPageWidth.
     */
    @Bindable
    protected int mPageWidth;

    /**
     * Arguments come in a fixed order that the subclass must match: the three name labels first,
     * then each group view followed by its image.
     */
    protected ViewTrainingImagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tv1Name
        , android.widget.TextView tv2Name
        , android.widget.TextView tv3Name
        , android.view.View v1
        , android.widget.ImageView v1Image
        , android.view.View v2
        , android.widget.ImageView v2Image
        , android.view.View v3
        , android.widget.ImageView v3Image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv1Name = tv1Name;
        this.tv2Name = tv2Name;
        this.tv3Name = tv3Name;
        this.v1 = v1;
        this.v1Image = v1Image;
        this.v2 = v2;
        this.v2Image = v2Image;
        this.v3 = v3;
        this.v3Image = v3Image;
    }
    @NonNull
    public final android.widget.TextView tv1Name;
    @NonNull
    public final android.widget.TextView tv2Name;
    @NonNull
    public final android.widget.TextView tv3Name;
    @NonNull
    public final android.view.View v1;
    @NonNull
    public final android.widget.ImageView v1Image;
    @NonNull
    public final android.view.View v2;
    @NonNull
    public final android.widget.ImageView v2Image;
    @NonNull
    public final android.view.View v3;
    @NonNull
    public final android.widget.ImageView v3Image;
    public abstract void setPageWidth(int PageWidth);
    public int getPageWidth() {
        return mPageWidth;
    }

    @NonNull
    public static ViewTrainingImagesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTrainingImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToRoot false, so the inflated tree is returned detached.
        return android.databinding.DataBindingUtil.<ViewTrainingImagesBinding>inflate(inflater, R.layout.view_training_images, null, false, bindingComponent);
    }
    @NonNull
    public static ViewTrainingImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTrainingImagesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewTrainingImagesBinding>inflate(inflater, R.layout.view_training_images, root, attachToRoot, bindingComponent);
    }
    /**
     * For a view tree already inflated from view_training_images; the layout id tells the library
     * which binding to produce for it.
     */
    public static ViewTrainingImagesBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewTrainingImagesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewTrainingImagesBinding)bind(bindingComponent, view, R.layout.view_training_images);
    }
}
