package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.android.databinding.library.baseAdapters.R;

/**
 * Stand-in for the data binding 3.1 runtime library (com.android.databinding:library), which no
 * registry serves: the base class of the generated *Binding classes, with only the members they
 * call. It finds the bound views of an inflated layout (mapBindings), keeps the binding on its
 * root view, and runs executeBindings on the main thread after a variable changes.
 */
public abstract class ViewDataBinding {

    /**
     * Rebinds are posted here, so setters may be called from any thread.
     */
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // Runs the rebind at once, even when the root is not attached to a window; the
            // library, from API 19, waits for the root to be attached again before executing.
            executePendingBindings();
        }
    };

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    /**
     * The binding of the layout that includes this one; it runs this binding's rebinds.
     */
    private ViewDataBinding mContainingBinding;

    /**
     * localFieldCount is the number of observed local fields; the generated code registers none,
     * so it is not kept.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /**
     * Marks every expression dirty and requests a rebind.
     */
    public abstract void invalidateAll();

    /**
     * True while some variable change has not reached the views yet.
     */
    public abstract boolean hasPendingBindings();

    /**
     * Sets the variable with the given BR id; false when the layout has no such variable.
     */
    public abstract boolean setVariable(int variableId, Object value);

    /**
     * Writes the dirty values into the views.
     */
    protected abstract void executeBindings();

    /**
     * No local field is observed (see the constructor), so no field change ever reaches a binding.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public View getRoot() {
        return mRoot;
    }

    /**
     * The bindings observe no LiveData, so the owner is not needed and rebinds do not wait for it.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Runs the pending bindings now. Must be called on the main thread.
     */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        // A variable set while the views are being written is bound in a later pass.
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // No rebind callbacks are asked before this pass, so nothing can cancel it; the library
        // lets registered OnRebindCallback objects halt a pass.
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Used by a binding to flush the bindings of the layouts it includes.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Schedules executePendingBindings on the main thread; several requests before it runs give
     * one pass. An included binding asks the binding that contains it.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Always posts to the main looper's handler; the library instead schedules the pass with a
        // Choreographer frame callback on API 16 and later.
        UI_HANDLER.post(mRebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Keeps this binding on its root view, where DataBindingUtil.getBinding finds it.
     */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        return (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    /**
     * Called by the variable setters. Nothing in the app observes the properties of a binding, so
     * there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /**
     * Walks the inflated tree from root and returns the bound views by index: a root tagged
     * "layout/<name>_N" goes to N, views tagged "binding_N" go to N, views whose id is in
     * viewsWithIds go to that index, and each included layout named in includes is bound with its
     * own binding class, which is stored at the index the include gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        // A view that already carries a binding belongs to that binding.
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = (objTag instanceof String) ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // The digits after the last underscore are parsed without the library's check that
            // they are numeric, and a root tag with no underscore is not skipped as it is there.
            index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // The layouts included directly under this view, if any.
        int indexInIncludes = (includes != null && index >= 0) ? index : -1;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (indexInIncludes >= 0 && includes.layouts[indexInIncludes] != null
                    && bindInclude(bindingComponent, child, bindings, includes, indexInIncludes)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /**
     * Binds child when its tag is "layout/<name>_0" for one of the layouts included under
     * includes index indexInIncludes; returns false when child is not such an include.
     */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
                                       IncludedLayouts includes, int indexInIncludes) {
        Object objTag = child.getTag();
        if (!(objTag instanceof String)) {
            return false;
        }
        String childTag = (String) objTag;
        int slash = childTag.indexOf('/');
        if (!childTag.startsWith("layout") || slash < 0 || !childTag.endsWith("_0")) {
            return false;
        }
        String layoutName = childTag.substring(slash + 1, childTag.length() - 2);
        String[] layouts = includes.layouts[indexInIncludes];
        for (int j = 0; j < layouts.length; j++) {
            int includedIndex = includes.indexes[indexInIncludes][j];
            if (layouts[j].equals(layoutName) && bindings[includedIndex] == null) {
                // Only an include with one root view is bound; the library also binds an include
                // whose layout has a merge root, handing DataBindingUtil all its sibling views
                // tagged _0, _1 and so on as a View[].
                bindings[includedIndex] = DataBindingUtil.bind(bindingComponent, child,
                        includes.layoutIds[indexInIncludes][j]);
                return true;
            }
        }
        return false;
    }

    private static int parseTagInt(String str, int startIndex) {
        int val = 0;
        for (int i = startIndex; i < str.length(); i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return view.getContext().getColor(resourceId);
        }
        return view.getResources().getColor(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return view.getContext().getDrawable(resourceId);
        }
        return view.getResources().getDrawable(resourceId);
    }

    /**
     * An array read in a binding expression: null for a missing array or an index out of range.
     */
    protected static <T> T getFromArray(T[] arr, int index) {
        if (arr == null || index < 0 || index >= arr.length) {
            return null;
        }
        return arr[index];
    }

    /**
     * The unboxing the generated expressions use: null gives false.
     */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    /**
     * The layouts included by a layout: for the view at binding index i, layouts[i] are the
     * included layout names, indexes[i] the binding indexes their bindings go to and layoutIds[i]
     * their R.layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
