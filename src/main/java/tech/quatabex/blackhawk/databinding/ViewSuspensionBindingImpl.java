/*
 * Binds the view_suspension layout's text view to a single string. setContent stores the value,
 * sets bit 0x1 and requests a rebind; executeBindings copies and clears the bits under the lock
 * and pushes the text through TextViewBindingAdapter whenever the content bit or the initial-bind
 * bit is set.
 */
package tech.quatabex.blackhawk.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tech.quatabex.blackhawk.R;

public class ViewSuspensionBindingImpl extends ViewSuspensionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // view_1 gets slot 2 by id because it carries no binding expression, which is also why its tag
    // is not cleared in the constructor.
    sViewsWithIds.put(R.id.view_1, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewSuspensionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewSuspensionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tv1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone satisfies the 0x3 mask, so the first pass sets the text even if setContent was
      // never called, passing a null content.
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
    // Any other id returns false without changing state; a non-String value makes the cast throw.
    if (52 == variableId) {
      setContent((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable String Content) {
    this.mContent = Content;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing the bits inside the lock means a setContent call made during the update leaves 0x1
    // set for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String content = mContent;

    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tv1, content);
    }
  }
  // dirty flag bits: 0x1 content, 0x2 initial bind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
