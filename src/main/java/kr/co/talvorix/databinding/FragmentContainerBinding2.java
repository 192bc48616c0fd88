/*
 * Concrete binding for a layout that only hosts a FragmentContainerView inside a ConstraintLayout
 * root. It declares no variables. setVariable therefore stores nothing, and executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import kr.co.talvorix.R;

public class FragmentContainerBinding2 extends FragmentHostBinding {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // The root fills slot 0 and the fragment host fills slot 1, which is why mapBindings is asked
    // for 2 entries.
    viewsWithIds.put(R.id.nav_host_fragment, 1);
  };

  public FragmentContainerBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private FragmentContainerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (FragmentContainerView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there is no variable to track. Setting it keeps
        // hasPendingBindings true until the next executeBindings.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id, including ids of variables this layout does not declare, and
    // nothing is stored.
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
      // There are no views to update, so clearing the flag is all that ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
