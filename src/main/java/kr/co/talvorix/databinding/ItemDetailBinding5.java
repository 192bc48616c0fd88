/*
 * Shows one RankingBrandData entry. setItem stores the item, marks it dirty and schedules a
 * rebind; executeBindings then reads its rank, image URL, brand and Korean brand and writes them
 * to three TextViews and one ImageView. The dirty bit mask is shared by the setter, invalidateAll
 * and the rebind pass, and each of them touches it under the object's lock. Slots 5 to 8 are
 * looked up by id.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.arklibrary.util.ViewUtils;
import app.module.data.RankingBrandData;

public class ItemDetailBinding5 extends SectionListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.co.talvorix.R.id.ranking_header_layout, 5);
    sViewsWithIds.put(kr.co.talvorix.R.id.ranking_body_layout, 6);
    sViewsWithIds.put(kr.co.talvorix.R.id.ranking_icon, 7);
    sViewsWithIds.put(kr.co.talvorix.R.id.ranking_recycler_view, 8);
  }

  // bit 0: item changed, bit 1: full rebind requested
  private long mDirtyFlags = -1L;

  public ItemDetailBinding5(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[8]
        , (ImageView) bindings[7]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.footerLayout.setTag(null);
    this.secondImage.setTag(null);
    this.subtitleText.setTag(null);
    this.countText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2 alone rather than OR-ing it in, which replaces any pending bit; because
        // executeBindings tests both bits together, the result is the same full rebind.
        mDirtyFlags = 0x2L;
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
    // Only variable id 6 is accepted; any other id leaves the binding unchanged and returns false.
    if (6 == variableId) {
      setItem((RankingBrandData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(RankingBrandData item) {
    this.mItem = item;
    synchronized(this) {
      // ORs in bit 0 so that a pending full rebind (bit 1) is kept.
      mDirtyFlags |= 0x1L;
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
        // Copies and clears the mask under the lock, so a setItem that arrives during this pass
        // sets its bit afresh and schedules another pass rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    RankingBrandData item = this.mItem;
    java.lang.String itemImageUrl = null;
    java.lang.String itemRank = null;
    java.lang.String itemKoreanBrand = null;
    java.lang.String itemBrand = null;

    // Both bit tests use the same mask. For example, after only setItem, dirtyFlags is 0x1, and
    // 0x1 & 0x3 is nonzero, so the item is read and all four views are written.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves all four strings null, so the texts and the image URL are set to null
        // rather than skipped.
        if (item != null) {
          // read item.rank
          itemRank = item.getRank();
          // read item.imageUrl
          itemImageUrl = item.getImageUrl();
          // read item.brand
          itemBrand = item.getBrand();
          // read item.koreanBrand
          itemKoreanBrand = item.getKoreanBrand();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewUtils.loadUrlWithCacheFlag(this.secondImage, itemImageUrl, null, null);
      TextViewBindingAdapter.setText(this.subtitleText, itemKoreanBrand);
      TextViewBindingAdapter.setText(this.countText, itemRank);
      TextViewBindingAdapter.setText(this.titleText, itemBrand);
    }
  }
}
