/*
 * Binds a section with a top bar, title and total texts and three recycler views, one of them a
 * NestedScrollableHostRecyclerView. mapBindings finds them all through a seven-slot table. The
 * constructor passes the slots to the superclass in that class's parameter order and then requests
 * one full refresh. Since nothing is observed, the dirty flag only records whether that refresh is
 * still pending.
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
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostRecyclerView;

public class NestedRecyclerBinding4 extends NestedRecyclerBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // Slots 1 to 6 follow this put order; slot 0 is the root ConstraintLayout.
    viewIds.put(R.id.topLayout, 1);
    viewIds.put(R.id.titleText, 2);
    viewIds.put(R.id.tvTotal, 3);
    viewIds.put(R.id.listRecyclerView, 4);
    viewIds.put(R.id.listSubRecyclerView, 5);
    viewIds.put(R.id.listExtraRecyclerView, 6);
  }
  private long mDirtyFlags = -1L;

  public NestedRecyclerBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private NestedRecyclerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is the superclass's: slots 6, 5 and 4 (listExtra, listSub and list recycler
    // views), then 3 (tvTotal) and 2 (titleText).
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (ConstraintLayout) bindings[1]
      , (RecyclerView) bindings[6]
      , (RecyclerView) bindings[5]
      , (NestedScrollableHostRecyclerView) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    // The root's marker tag is cleared and replaced by the binding link from setRootTag.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because no field or variable here can mark a partial change.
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
