/*
 * Binds a layout of a ViewPager2 and a RecyclerView under a root ConstraintLayout, with no
 * variables declared. The constructor looks up three slots, hands the RecyclerView and the pager
 * to RecyclerPagerBinding2, keeps the root itself and schedules a first rebind, which only clears
 * the dirty flag.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


public class RecyclerPagerBinding3 extends RecyclerPagerBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The pager goes to slot 1 and the RecyclerView to slot 2; slot 0 is the root, so three slots
    // are mapped.
    sViewsWithIds.put(kr.co.talvorix.R.id.section_view_pager, 1);
    sViewsWithIds.put(kr.co.talvorix.R.id.pager_recycler_view, 2);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public RecyclerPagerBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The parent takes the RecyclerView before the ViewPager2, the reverse of slot order.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (ViewPager2) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    // With no layout variables, any id is reported as set and nothing is kept.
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
