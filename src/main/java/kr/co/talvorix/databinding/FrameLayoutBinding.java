/*
 * Binds a layout whose only view is a root FrameLayout, which is kept in a private field rather
 * than passed to the superclass. With no variables or observed fields, the binding's work reduces
 * to a one-bit dirty flag. invalidateAll sets that flag and executeBindings clears it.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding extends LayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * With a null map and no includes, mapBindings fills only slot 0, the root.
   */
  @Nullable
  private static final SparseIntArray viewIds = null;

  @NonNull
  private final FrameLayout mainLayout;

  private long mDirtyFlags = -1L;

  public FrameLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
  }

  private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed, and onFieldChange accordingly returns false.
    super(bindingComponent, root, 0);
    this.mainLayout = (FrameLayout) bindings[0];
    // Removes the marker tag that mapBindings used to locate the root, before setRootTag attaches
    // this binding.
    this.mainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
