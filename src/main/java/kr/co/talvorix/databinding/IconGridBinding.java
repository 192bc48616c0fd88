/*
 * Concrete binding that shows a review as brand text, description text and five rating icons,
 * driven by a ReviewItemData. setItem stores the item, sets dirty bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock and reads
 * the brand, star score and description once. It then turns the score into one enabled state per
 * icon and writes the two texts.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import kr.co.talvorix.R;
import app.module.data.ReviewItemData;

public class IconGridBinding extends ReviewItemBinding {
  @Nullable
  private static final IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags = -1L;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // icon6 has an id but no expression, so it sits in fixed slot 8 and gets no setTag(null) call
    // below. The root takes slot 0 and the bound views take slots 1 to 7, giving 9 slots in all.
    viewsWithIds.put(R.id.icon6, 8);
  };

  public IconGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  private IconGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.container.setTag(null);
    this.icon1.setTag(null);
    this.icon2.setTag(null);
    this.icon3.setTag(null);
    this.icon4.setTag(null);
    this.icon5.setTag(null);
    this.brandView.setTag(null);
    this.descView.setTag(null);
    setRootTag(root);
    // Runs a first bind with no item: the score reads as 0, so all five icons are disabled and
    // both texts are set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the -1 from the field initializer with bit 2 alone. Until setItem adds bit 1,
        // only the invalidation bit is set.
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
    // 6 is the id of the item variable; any other id is rejected with false.
    if (6 == variableId) {
        setItem((ReviewItemData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ReviewItemData item) {
    this.mItem = item;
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
    // The snapshot and reset share one lock, so a concurrent setItem is never wiped out: it sets
    // its bit again and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemBrand = null;
    int itemStarScore = 0;
    boolean itemStarScoreIconCountGt1 = false;
    boolean itemStarScoreIconCountGt2 = false;
    boolean itemStarScoreIconCountGt3 = false;
    boolean itemStarScoreIconCountGt4 = false;
    boolean itemStarScoreIconCountGt0 = false;
    java.lang.String itemDesc = null;
    app.module.data.ReviewItemData item = this.mItem;

    // A null item leaves the score at 0 and both strings null, so clearing the item disables every
    // icon and empties both texts.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.brand
        itemBrand = item.getBrand();
        // read item.starScore
        itemStarScore = item.getStarScore();
        // read item.desc
        itemDesc = item.getDesc();
      }

      // each icon is enabled while the score exceeds its position
      itemStarScoreIconCountGt1 = (itemStarScore) > 1;
      itemStarScoreIconCountGt2 = (itemStarScore) > 2;
      itemStarScoreIconCountGt3 = (itemStarScore) > 3;
      itemStarScoreIconCountGt4 = (itemStarScore) > 4;
      itemStarScoreIconCountGt0 = (itemStarScore) > 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The icons receive Gt0 to Gt4 in order, so icon N is enabled when the score is at least N.
      // Example: a score of 3 enables icon1 to icon3 and disables icon4 and icon5. Scores above 4
      // enable all five icons, and scores of 0 or below enable none.
      kr.co.talvorix.etc.ViewBindings.setIconByEnabled(this.icon1, itemStarScoreIconCountGt0);
      kr.co.talvorix.etc.ViewBindings.setIconByEnabled(this.icon2, itemStarScoreIconCountGt1);
      kr.co.talvorix.etc.ViewBindings.setIconByEnabled(this.icon3, itemStarScoreIconCountGt2);
      kr.co.talvorix.etc.ViewBindings.setIconByEnabled(this.icon4, itemStarScoreIconCountGt3);
      kr.co.talvorix.etc.ViewBindings.setIconByEnabled(this.icon5, itemStarScoreIconCountGt4);
      // TextViewBindingAdapter.setText skips the write when the text is unchanged, so rebinding
      // the same item does not reset the text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandView, itemBrand);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, itemDesc);
    }
  }
}
