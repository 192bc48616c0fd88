/*
 * Binds a layout holding a NestedScrollableHostViewPager2, a ViewPager2 and a RecyclerView under a
 * root ConstraintLayout, with no variables declared. The constructor looks up four slots, passes
 * the root, RecyclerView, pager and host to PagerSectionBinding, tags the root and schedules a
 * first rebind. executeBindings only clears the dirty flag.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostViewPager2;

public class ViewPagerBinding2 extends PagerSectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 3 are found by id and slot 0 is the root, so four slots are mapped; the root is
    // read from slot 0 rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.co.talvorix.R.id.view_pager_host, 1);
    sViewsWithIds.put(kr.co.talvorix.R.id.view_pager, 2);
    sViewsWithIds.put(kr.co.talvorix.R.id.pager_recycler_view, 3);
  }

  private long mDirtyFlags = -1L;

  public ViewPagerBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the parent's order: root first and the host last, which reverses slot
    // numbers 3, 2, 1 after the root.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (ViewPager2) bindings[2]
        , (NestedScrollableHostViewPager2) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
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
