/*
 * Binds the main activity's layout, a drawer root with two included layouts: a main content
 * binding (vMain) and a drawer menu binding (mboundView1). Five variables set on this object are
 * routed into those two bindings. Each setter stores its value, sets one bit in a shared dirty
 * mask under the object's lock, notifies observers and asks for a rebind. executeBindings later
 * takes and clears the mask, forwards only the changed values to the included bindings and then
 * runs their own pending bindings. Invalidation, pending-binding checks and the lifecycle owner
 * are also passed down to both included bindings.
 */
package tech.quatabex.blackhawk.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.jd.getwell.networks.beans.UserBean;

import tech.quatabex.blackhawk.R;
import tech.quatabex.blackhawk.ui.adapters.MainAdapter;
import tech.quatabex.blackhawk.ui.listeners.OnMainListener;
import tech.quatabex.blackhawk.ui.listeners.OnMainMenuListener;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four view slots are mapped. Slot 0 (the drawer) includes view_main into slot 2, and slot
        // 1 (the navigation view) includes view_main_drawer into slot 3; the constructor casts
        // those slots to the two included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_main"}, new int[]{2}, new int[]{R.layout.view_main});
        sIncludes.setIncludes(1, new String[]{"view_main_drawer"}, new int[]{3}, new int[]{R.layout.view_main_drawer});
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 0x1 is a vMain field change, 0x2 the main listener, 0x4 the user, 0x8 the
     * adapter, 0x10 the menu listener, 0x20 the status bar height and 0x40 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final ViewMainDrawerBinding mboundView1;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included vMain binding, which
        // onFieldChange reports as local id 0.
        super(bindingComponent, root, 1
                , (DrawerLayout) bindings[0], (NavigationView) bindings[1], (ViewMainBinding) bindings[2]);
        this.drawerLayout.setTag(null);
        this.mboundView1 = (ViewMainDrawerBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.navView.setTag(null);
        setRootTag(root);
        // Must come last, because it calls into vMain and mboundView1, which have to be assigned
        // first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, leaving only 0x40. Every mask in executeBindings
                // includes 0x40, so every variable is pushed again.
                mDirtyFlags = 0x40L;
        }
        vMain.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vMain.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These numbers are variable ids. An id not listed here returns false, which tells the
        // caller this layout has no such variable.
        if (61 == variableId) {
            setMainListener((OnMainListener) variable);
        }
        else if (72 == variableId) {
            setUser((UserBean) variable);
        }
        else if (3 == variableId) {
            setAdapter((MainAdapter) variable);
        }
        else if (70 == variableId) {
            setMenuListener((OnMainMenuListener) variable);
        }
        else if (24 == variableId) {
            // The setter takes a primitive int, so passing a null Integer here throws on unboxing.
            setStatusBarHeight((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainListener(@Nullable OnMainListener MainListener) {
        // Every setter follows the same order: store the field, flag its bit under the lock,
        // notify observers of its id, then schedule a rebind. The field is written first because
        // the rebind reads it.
        this.mMainListener = MainListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserBean User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable MainAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMenuListener(@Nullable OnMainMenuListener MenuListener) {
        this.mMenuListener = MenuListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setStatusBarHeight(int StatusBarHeight) {
        this.mStatusBarHeight = StatusBarHeight;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vMain.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only field id 0 marks 0x1. No mask in executeBindings tests 0x1, so it only makes
     * hasPendingBindings true and forces a pass.
     */
    private boolean onChangeVMain(ViewMainBinding VMain, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVMain((ViewMainBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnMainListener mainListener = mMainListener;
        UserBean user = mUser;
        MainAdapter adapter = mAdapter;
        OnMainMenuListener menuListener = mMenuListener;
        int statusBarHeight = mStatusBarHeight;

        // Each mask is one variable's bit plus 0x40. For example, after setUser alone the mask is
        // 0x4, so only the 0x44 test passes and only the drawer's user is updated.
        if ((dirtyFlags & 0x50L) != 0) {
           this.mboundView1.setListener(menuListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
           this.mboundView1.setUser(user);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.vMain.setStatusBarHeight(statusBarHeight);
        }
        if ((dirtyFlags & 0x48L) != 0) {
           this.vMain.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x42L) != 0) {
           this.vMain.setListener(mainListener);
        }
        // Runs the included bindings now, so their views update in the same pass as this one.
        executeBindingsOn(vMain);
        executeBindingsOn(mboundView1);
    }
}
