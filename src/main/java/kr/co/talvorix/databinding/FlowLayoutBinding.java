/*
 * Binds a flow-tag section made of a root ConstraintLayout, a top ConstraintLayout, title and
 * total texts and a FlowLayout. mapBindings locates all of them once from a five-slot table. With
 * no variables and no observed fields, the dirty flag only tracks whether invalidateAll has run
 * since the last executeBindings.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.FlowLayout;

public class FlowLayoutBinding extends FlowTagLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Slot numbers index the mapBindings array; slot 0 is the root, so the ids start at 1.
    viewIds.put(R.id.topLayout, 1);
    viewIds.put(R.id.titleText, 2);
    viewIds.put(R.id.tvTotal, 3);
    viewIds.put(R.id.contentView, 4);
  }
  private long mDirtyFlags = -1L;

  public FlowLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private FlowLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes views in its own parameter order, so slot 4 (the FlowLayout) is passed
    // before slots 3 and 2.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (ConstraintLayout) bindings[1]
      , (FlowLayout) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    // Clears the marker tag that mapBindings used to find the root; setRootTag then links this
    // binding to that view.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1L is the only bit in use; hasPendingBindings reports true until executeBindings sets it
      // back to 0.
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
