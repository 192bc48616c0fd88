/*
 * Binds a ConstraintLayout container holding a main and a sub image. mapBindings locates them once
 * through a three-slot table, and the constructor passes them to the superclass. No variables are
 * bound and no fields are observed, so invalidateAll and executeBindings only set and clear a
 * single dirty bit.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ImagePairBinding extends TwoImageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // imageSub takes slot 1 and imageMain slot 2; the constructor passes slot 2 first, so the
    // superclass receives imageMain before imageSub.
    viewIds.put(R.id.imageSub, 1);
    viewIds.put(R.id.imageMain, 2);
  }
  private long mDirtyFlags = -1L;

  public ImagePairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private ImagePairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[2]
      , (ImageView) bindings[1]
      , (ConstraintLayout) bindings[0]
      );
    // container is slot 0, the root; its marker tag is cleared before setRootTag attaches this
    // binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value counts as pending; 1L marks a full refresh that executeBindings resets
      // to 0.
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
