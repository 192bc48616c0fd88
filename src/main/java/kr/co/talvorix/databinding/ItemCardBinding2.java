/*
 * Binds a card layout of header, body and footer views that declares no variables. The constructor
 * looks up ten views through mapBindings, passes nine of them to CardDetailBinding2 in that
 * class's parameter order and keeps the root ConstraintLayout itself. A rebind only clears the
 * dirty flag, since nothing is bound from data.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ItemCardBinding2 extends CardDetailBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which is
    // why the count passed below is 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_header_layout, 1);
    sViewsWithIds.put(R.id.card_title_text, 2);
    sViewsWithIds.put(R.id.card_subtitle_text, 3);
    sViewsWithIds.put(R.id.card_body_layout, 4);
    sViewsWithIds.put(R.id.card_image, 5);
    sViewsWithIds.put(R.id.card_description_text, 6);
    sViewsWithIds.put(R.id.card_footer_layout, 7);
    sViewsWithIds.put(R.id.card_footer_text, 8);
    sViewsWithIds.put(R.id.card_footer_icon, 9);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments follow the parent constructor's parameter order, not slot order: slot 5, the card
    // image, comes first.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[9]
        , (TextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root; setRootTag then attaches this
    // binding to the root view.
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
