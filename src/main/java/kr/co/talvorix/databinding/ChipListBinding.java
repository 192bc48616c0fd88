/*
 * Concrete binding for a layout with a title, a count label, a subtitle and a chip group, driven
 * by a RecentKeywordList. setItem sets dirty bit 1 and requests a rebind, and invalidateAll sets
 * bit 2. executeBindings takes and clears the flags under the lock. When either bit is set, it
 * shows titleView only when the list has entries and countView only when the list is empty.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import java.util.List;

import app.keyword.RecentKeywordList;
import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.util.ViewUtils;

public class ChipListBinding extends ChipGroupBinding2 {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 1 means the item changed and bit 2 means a full invalidation. The -1 start value sets
   * every bit, but the constructor's invalidateAll call replaces it with 2.
   */
  private long dirtyFlags = -1L;

  static {
    includes = null;
    // Views that have an id but no binding expression get fixed slots 3 to 5. Slots 0 to 2 hold
    // the root and the two tagged views, which is why mapBindings sizes the array to 6.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.container, 3);
    viewsWithIds.put(R.id.subtitleView, 4);
    viewsWithIds.put(R.id.chipGroup, 5);
  };

  public ChipListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private ChipListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.ChipGroup) bindings[5]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    // setTag(null) removes the tags mapBindings used to locate these views, leaving each view's
    // tag free for other code.
    this.titleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.countView.setTag(null);
    setRootTag(root);
    // Schedules a first bind so the visibility rules run even if setItem is never called. With a
    // null item the size stays 0, which hides titleView and shows countView.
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
    // 7 is the id of the item variable. Any other id returns false, which tells the caller that
    // the variable does not belong to this layout.
    if (7 == variableId) {
        setItem((RecentKeywordList) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable RecentKeywordList item) {
    this.item = item;
    synchronized(this) {
        dirtyFlags |= 1L;
    }
    // Observers of property 7 are notified first; the views themselves change only later, when
    // executeBindings runs after requestRebind.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed inside one lock. A setItem that arrives during the bind
    // therefore sets a fresh bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    List<?> itemList = null;
    RecentKeywordList item = this.item;
    int itemListSize = 0;
    boolean hasItems = false;
    boolean noItems = false;

    // The mask 0x3 covers both the item bit and the invalidate bit. Example: a list of 3 entries
    // gives size 3, so hasItems is true and noItems is false. A null item or a null list leaves
    // the size at 0, so the result is the reverse.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.list
        itemList = item.getList();
      }
      if (itemList != null) {
        itemListSize = itemList.size();
      }
      hasItems = itemListSize > 0;
      noItems = itemListSize == 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewUtils.setVisibleOrGone(this.titleView, hasItems);
      ViewUtils.setVisibleOrGone(this.countView, noItems);
    }
  }
}
