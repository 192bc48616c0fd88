/*
 * Concrete binding for a two-text card driven by a TitleItem. subtitleView shows the item's title,
 * and titleView is visible only when the item's allBtnExposed flag is true. setItem sets dirty bit
 * 1 and invalidateAll sets bit 2. executeBindings consumes both bits under the lock before it
 * writes to the views.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.talvorix.data.module.TitleItem;

public class InfoCardBinding extends TextPairBinding {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final ConstraintLayout container;

  private long dirtyFlags = -1L;

  static {
    includes = null;
    // No view is looked up by id alone, so mapBindings fills all three slots from tags: slot 0 is
    // the root and slots 1 and 2 are the two text views.
    viewsWithIds = null;
  };

  public InfoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private InfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] is passed first and bindings[1] second. The parent's parameter order decides
    // which of titleView and subtitleView receives which view, so changing this order swaps them.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // The first bind runs with no item: allBtnExposed defaults to false, so titleView is hidden
    // and the subtitle text is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the item variable's id, the same one IconGridBinding uses for its item; any other id
    // returns false.
    if (6 == variableId) {
        setItem((TitleItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TitleItem item) {
    this.item = item;
    synchronized(this) {
        dirtyFlags |= 1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    boolean itemAllBtnExposed = false;
    kr.co.talvorix.data.module.TitleItem item = this.item;

    // Example: an item whose title is "Best" and whose allBtnExposed is true shows titleView and
    // puts "Best" into subtitleView. Setting the item to null afterwards hides titleView and
    // clears the subtitle.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
        // read item.allBtnExposed
        itemAllBtnExposed = item.isAllBtnExposed();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      kr.co.talvorix.arklibrary.util.ViewUtils.setVisibleOrGone(this.titleView, itemAllBtnExposed);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemTitle);
    }
  }
}
