/*
 * Binds a ConstraintLayout holding one image and six text views, with no data variable.
 * mapBindings fills an eight-slot array in which slots 1 to 7 are found by id and slot 0 is the
 * container, the only view whose tag the constructor clears. invalidateAll sets mDirtyFlags to 0x1
 * and requests a rebind, and executeBindings only resets the flag to 0, so this class never
 * changes view content.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class StatusIconsBinding extends StatusIconsBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.best_res_0x850600d5, 1);
    sViewsWithIds.put(R.id.free_res_0x850600eb, 2);
    sViewsWithIds.put(R.id.dis_return_res_0x850600e6, 3);
    sViewsWithIds.put(R.id.nvalid_res_0x850600f0, 4);
    sViewsWithIds.put(R.id.sale_res_0x850600fc, 5);
    sViewsWithIds.put(R.id.platform_first_res_0x850600f5, 6);
    sViewsWithIds.put(R.id.platform_original_res_0x850600f7, 7);
  }

  /**
   * Starts at -1, so hasPendingBindings stays true until the first executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  private StatusIconsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The superclass order is the image, the container, then the text views from slots 2, 4, 3, 6,
    // 5 and 7; each cast must line up with that order.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7]);

    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public StatusIconsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
