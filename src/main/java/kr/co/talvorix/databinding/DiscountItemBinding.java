/*
 * Binds a SimpleItemData to a ConstraintLayout row with four text views, writing the title, the
 * discount rate with a percent sign, the price and the badge. setItem or setVariable(6, …) stores
 * the item, sets bit 0x1 in mDirtyFlags and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes a snapshot of the flags under the lock and clears them. When either
 * bit is set, it reads all four values from the item and writes them to the views. The image and
 * shadow views are only looked up by id and are never written here.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.R;
import app.module.data.SimpleItemData;

public class DiscountItemBinding extends BannerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the two id-only views in slots 5 and 6 of the seven-slot bindings array; mapBindings
    // finds slots 0 to 4 through their layout tags, and the constructor then clears those tags.
    sViewsWithIds.put(R.id.image_res_0x850600c4, 5);
    sViewsWithIds.put(R.id.shadow_res_0x850600fa, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  private DiscountItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[5], (View) bindings[6], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.priceText.setTag(null);
    this.badgeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public DiscountItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(@Nullable SimpleItemData item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 6 is the same id that setVariable accepts, so a generic setVariable(6, item) call ends up
    // here.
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
    SimpleItemData item = mItem;
    java.lang.String itemDiscountRate = null;
    java.lang.String itemTitle = null;
    java.lang.String itemPrice = null;
    java.lang.String itemBadge = null;

    // Mask 0x3 covers both the item bit and the invalidate bit, so either one rebinds all four
    // views; e.g. flags 0x2 right after construction gives 0x2 & 0x3 = 2, and the views are
    // written even while item is still null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          itemDiscountRate = item.getDiscountRate();
          itemTitle = item.getTitle();
          itemPrice = item.getPrice();
          itemBadge = item.getBadge();
        }
        // read (item.getDiscountRate()) + ("%")
        itemDiscountRate = (itemDiscountRate) + ("%");
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
      // With a null item or a null rate, the concatenation above yields the text "null%" rather
      // than an empty subtitle.
      TextViewBindingAdapter.setText(this.subtitleText, itemDiscountRate);
      TextViewBindingAdapter.setText(this.priceText, itemPrice);
      kr.co.talvorix.etc.ViewBindings.setTextIfNotEmpty(this.badgeText, itemBadge);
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
      setItem((SimpleItemData) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
