/*
 * Concrete binding for a card layout whose root ConstraintLayout holds six views located by id.
 * The constructor maps the layout into seven slots, hands slots 1 to 6 to GridItemBinding and
 * keeps slot 0 as the root. The layout binds no variables and observes no fields, so invalidateAll
 * only schedules a pass and executeBindings only clears the dirty flag.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ProductCardBinding extends GridItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null means the layout has no included layouts to bind.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 6 are found by id; slot 0 is the root itself.
    sViewsWithIds.put(R.id.product_card_image, 1);
    sViewsWithIds.put(R.id.product_card_icon, 2);
    sViewsWithIds.put(R.id.product_card_text1, 3);
    sViewsWithIds.put(R.id.product_card_text2, 4);
    sViewsWithIds.put(R.id.product_card_text3, 5);
    sViewsWithIds.put(R.id.product_card_label, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ProductCardBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ProductCardBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The order passed up is not slot order: slot 6, the label, comes second, and slots 2 to 5
    // follow it.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read from the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates to the superclass's inflate and casts the result, so it relies on
    // GridItemBinding.inflate yielding a ProductCardBinding for this layout.
    return (ProductCardBinding) GridItemBinding.inflate(inflater, root, attachToRoot);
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
