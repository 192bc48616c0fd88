/*
 * Binds a screen made of a root ConstraintLayout, a CustomSwipeRefreshLayout, a FrameLayout
 * container, an animated image and an included header. The header is observed as the binding's one
 * local field. mapBindings fills five slots from the includes and viewIds tables before the
 * private constructor runs. Invalidation, pending checks, execution and the lifecycle owner reach
 * the included binding after this binding handles its own dirty flags.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.ui.custom_ui.CustomSwipeRefreshLayout;

public class SwipeRefreshBinding2 extends SwipeRefreshBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  static {
    // Five slots: root 0, which hosts include_header_simple whose binding takes slot 1, and
    // id-mapped views 2 to 4.
    includes = new ViewDataBinding.IncludedLayouts(5);
    includes.setIncludes(0
        , new String[] {"include_header_simple"}
        , new int[] {1}
        , new int[] {kr.co.talvorix.R.layout.include_header_simple});
  }
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.swipeLayout, 2);
    viewIds.put(R.id.containerLayout, 3);
    viewIds.put(R.id.resetBtn, 4);
  }
  private long mDirtyFlags = -1L;

  public SwipeRefreshBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private SwipeRefreshBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the included binding from slot 1, which onFieldChange receives as
    // local field 0.
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[0]
      , (ArkAnimationImageView) bindings[4]
      , (CustomSwipeRefreshLayout) bindings[2]
      , (ImageTextBinding8) bindings[1]
      , (FrameLayout) bindings[3]
      );
    this.root.setTag(null);
    // Registers the included binding as contained, so its rebind requests pass through this
    // binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2L is the invalidate-all bit, kept apart from 0x1, the bit a header change sets.
      mDirtyFlags = 2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after leaving the lock, because the header may still be pending even when this
    // binding's own flags are 0.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludedLayoutChanged((ImageTextBinding8) object, fieldId);
    }
    return false;
  }
  private boolean onIncludedLayoutChanged(ImageTextBinding8 includedLayout, int fieldId) {
    // Only fieldId 0 of the header sets 0x1; other ids return false and request no rebind.
    switch (fieldId) {
      case 0:
        {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the header executes, so a change raised during that run leaves a
      // new bit.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on keeps the header's lifecycle-aware updates tied to the same owner.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
