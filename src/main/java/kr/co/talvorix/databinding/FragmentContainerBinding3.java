/*
 * Concrete binding for a layout with a NestedCoordinatorLayout root, an included bottom-navigation
 * layout and a FragmentContainerView. The constructor maps the layout into three view slots, links
 * the included binding and then marks everything dirty. After that, invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to the included appBar
 * binding, so the two rebind and follow the lifecycle as one unit. Its own dirty flags are read
 * and written under synchronized(this).
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.talvorix.R;

public class FragmentContainerBinding3 extends NestedFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots in total: slot 0 is the root view, and it holds the include tagged
    // include_bottom_navigation_view_v2, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_bottom_navigation_view_v2"},
        new int[] {1},
        new int[] {R.layout.include_bottom_navigation_view_v2});
    sViewsWithIds = new SparseIntArray();
    // The fragment container has no binding expression, so it is found by its id and placed in
    // slot 2.
    sViewsWithIds.put(R.id.fragment_container, 2);
  }

  public FragmentContainerBinding3(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings fills a three-element array with the root, the included binding and the fragment
    // container; the private constructor unpacks it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentContainerBinding3(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 1 is the number of observed local fields; the only one is the included binding, which
    // reaches onFieldChange as local field 0.
    super(bindingComponent, root, 1
        , (kr.co.talvorix.view.custom.NestedCoordinatorLayout) bindings[0]
        , (IncludeBottomNavigationViewV2Binding) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        );
    this.coordinatorLayout.setTag(null);
    // Links appBar to this binding so that its rebind requests are routed through this one.
    setContainedBinding(this.appBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    appBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (24 == variableId) {
      setViewModel((kr.co.talvorix.ui.new_main.ui.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludeChanged((IncludeBottomNavigationViewV2Binding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludeChanged(IncludeBottomNavigationViewV2Binding appBar, int fieldId) {
    switch (fieldId) {
      // field id 0 stands for any change of the included binding
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class that the change matters, and it then schedules a
        // rebind of this binding.
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending bindings inside this pass, after the local flags have
    // been cleared.
    ViewDataBinding.executeBindingsOn(appBar);
  }

  public void setViewModel(@Nullable final kr.co.talvorix.ui.new_main.ui.MainViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    appBar.setLifecycleOwner(lifecycleOwner);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
