/*
 * Binds a screen built from an app bar, a swipe-refresh layout, a recycler view, an animated image
 * and two included sub-layouts. mapBindings fills an eight-slot array from the includes and
 * viewIds tables before the private constructor hands the slots to the superclass. mDirtyFlags,
 * guarded by synchronized(this), holds one bit per changed child plus an invalidate-all bit.
 * Invalidation, pending checks, execution and the lifecycle owner are each forwarded to both child
 * bindings.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView;

public class CoordinatorBinding extends AllItemListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  static {
    // Eight slots: root 0, app bar 1, included layouts 2 and 3, and id-mapped views 4 to 7.
    includes = new ViewDataBinding.IncludedLayouts(8);
    // The root ConstraintLayout in slot 0 hosts floating_top_button, whose binding lands in slot
    // 3; the app bar in slot 1 hosts include_header_simple in slot 2.
    includes.setIncludes(0
        , new String[] {"floating_top_button"}
        , new int[] {3}
        , new int[] {kr.co.talvorix.R.layout.floating_top_button});
    includes.setIncludes(1
        , new String[] {"include_header_simple"}
        , new int[] {2}
        , new int[] {kr.co.talvorix.R.layout.include_header_simple});
  }
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.appBar, 4);
    viewIds.put(R.id.swipeLayout, 5);
    viewIds.put(R.id.contentView, 6);
    viewIds.put(R.id.resetBtn, 7);
  }
  private long mDirtyFlags = -1L;

  public CoordinatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private CoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the count of observed local fields, matching the two cases handled in
    // onFieldChange.
    super(bindingComponent, root, 2
      , (AppBarLayout) bindings[1]
      , (ImageTextBinding8) bindings[2]
      , (CoordinatorLayout) bindings[4]
      , (ImageOnlyBinding3) bindings[3]
      , (ConstraintLayout) bindings[0]
      , (OrientationAwareRecyclerView) bindings[6]
      , (ArkAnimationImageView) bindings[7]
      , (SwipeRefreshLayout) bindings[5]
      );
    this.appBarLayout.setTag(null);
    // Marks each included binding as contained by this one, so that its rebind requests go through
    // this binding.
    setContainedBinding(this.layoutHeader);
    setContainedBinding(this.layoutFloating);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4L is the invalidate-all bit, kept apart from the child-change bits 0x1 and 0x2.
      mDirtyFlags = 4L;
    }
    layoutHeader.invalidateAll();
    layoutFloating.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit means work remains; the children are checked only after the lock is released.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutHeader.hasPendingBindings()) {
      return true;
    }
    if (layoutFloating.hasPendingBindings()) {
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
    // Local field 0, the ImageTextBinding8 child, maps to bit 0x1, and local field 1, the
    // ImageOnlyBinding3 child, maps to 0x2. Any other id returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onIncludedLayoutChanged((ImageTextBinding8) object, fieldId);
      case 1 :
        return onHeaderChanged((ImageOnlyBinding3) object, fieldId);
    }
    return false;
  }
  private boolean onIncludedLayoutChanged(ImageTextBinding8 includedLayout, int fieldId) {
    // Only fieldId 0 marks this binding dirty; other field ids of the child are ignored.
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
  private boolean onHeaderChanged(ImageOnlyBinding3 header, int fieldId) {
    switch (fieldId) {
      case 0:
        {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change raised during their execution sets
      // a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(layoutHeader);
    ViewDataBinding.executeBindingsOn(layoutFloating);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Both children get the same owner so that any lifecycle-aware observers inside them follow
    // it.
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutHeader.setLifecycleOwner(lifecycleOwner);
    this.layoutFloating.setLifecycleOwner(lifecycleOwner);
  }
}
