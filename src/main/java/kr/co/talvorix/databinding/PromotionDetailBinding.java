/*
 * Binds a RankingBrandData to a card with a left image and four text views. setItem or
 * setVariable(6, …) stores the item, sets bit 0x1 in mDirtyFlags and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock. When either
 * bit is set, it loads the image URL into imageLeft and writes the brand, Korean brand, rank and
 * rank change into the title, subtitle, date and count text. The views registered in sViewsWithIds
 * go to the superclass but are never written here.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.R;
import app.module.data.RankingBrandData;

public class PromotionDetailBinding extends CardDetailBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 6 to 10 of the eleven-slot array are found by id; slots 0 to 5 are found through
    // layout tags, which the constructor then clears on the six views it binds.
    sViewsWithIds.put(R.id.right_constraint, 6);
    sViewsWithIds.put(R.id.guide, 7);
    sViewsWithIds.put(R.id.no_rank_res_0x850600ee, 8);
    sViewsWithIds.put(R.id.rank_change_res_0x850600f3, 9);
    sViewsWithIds.put(R.id.letter_top, 10);
  }

  /**
   * Begins at -1, so the binding reports pending work until the constructor's invalidateAll
   * narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;

  private PromotionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[7], (View) bindings[10], (ConstraintLayout) bindings[6], (Group) bindings[8], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[5]);

    this.rootLayout.setTag(null);
    this.imageLeft.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.dateText.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public PromotionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(@Nullable RankingBrandData item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RankingBrandData item = mItem;
    java.lang.String itemDate = null;
    java.lang.String itemImageUrl = null;
    java.lang.String itemCount = null;
    java.lang.String itemTitle = null;
    java.lang.String itemSubtitle = null;

    // The getters run only when a bit in 0x3 is set; with a null item, every local stays null, and
    // all five views are still written with null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          // The rank goes into the local named itemDate and the rank change into itemCount, which
          // then fill dateText and countText.
          itemDate = item.getRank();
          itemImageUrl = item.getImageUrl();
          itemCount = item.getRankChange();
          itemTitle = item.getBrand();
          itemSubtitle = item.getKoreanBrand();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The two trailing nulls go straight to loadUrlWithCacheFlag, and a null URL reaches it as
      // well when there is no item.
      kr.co.talvorix.arklibrary.util.ViewUtils.loadUrlWithCacheFlag(this.imageLeft, itemImageUrl, null, null);
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
      TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
      TextViewBindingAdapter.setText(this.dateText, itemDate);
      TextViewBindingAdapter.setText(this.countText, itemCount);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    if (6 == variableId) {
      setItem((RankingBrandData) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
