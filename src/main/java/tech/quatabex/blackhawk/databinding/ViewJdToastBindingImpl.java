/*
 * Implements the toast binding for view_jd_toast. setMsg stores the message, sets bit 0x1 and
 * requests a rebind, and executeBindings copies the message into the text view when bit 0x1 or the
 * initial bit 0x2 is set. Both views come from a two-slot mapBindings call with no id-only views.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds view_jd_toast. The only expression is the message text in mboundView1.
 */
public class ViewJdToastBindingImpl extends ViewJdToastBinding {

  /**
   * Null because the layout includes no other layouts and maps no view by id alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  public ViewJdToastBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root 0 and the message text 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ViewJdToastBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Slot 0 is the LinearLayout root, and each tag is cleared once its view has been found.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Last step, so the first pass runs with both view fields already set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the initial-bind bit, because this layout has only one variable.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 13 is the msg variable id.
    if (13 == variableId) {
      // Null passes this cast, and any non-String object throws ClassCastException.
      setMsg((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMsg(@Nullable String Msg) {
    // Example: setMsg with some text ORs 0x1 into the flags, which meets the 0x3 mask. The field
    // is set before the bit, so that pass reads the new message.
    this.mMsg = Msg;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and zeroed in one locked step, so a setMsg that arrives during the pass
      // keeps its bit for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String msg = mMsg;

    // Runs for a msg change or the initial bind.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, msg);
    }
  }
  // dirty flag bits: 0x1 msg, 0x2 initial bind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
