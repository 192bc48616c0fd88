/*
 * Binds a PromotionPopupItem to a popup whose only written view is an image. setPopupItem or
 * setVariable(6, …) stores the item in mPopupItem, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the lock. It
 * then passes the item's image URL, or null when there is no item, to ViewUtils.loadUrl for
 * imageView.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.ui.home.data.PromotionPopupItem;

public class PromotionPopupBinding2 extends PromotionPopupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because both views, the root in slot 0 and the image in slot 1, are located by their
   * layout tags rather than by id, and the constructor clears both tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  private PromotionPopupBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    this.imageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public PromotionPopupBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void setPopupItem(@Nullable PromotionPopupItem popupItem) {
    this.mPopupItem = popupItem;
    // The lock guards only the flag: mPopupItem is written before it without the lock, and
    // executeBindings reads the field after releasing the lock.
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
    PromotionPopupItem popupItem = mPopupItem;
    java.lang.String popupItemImageUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (popupItem != null) {
          // read popupItem.getImageUrl()
          popupItemImageUrl = popupItem.getImageUrl();
        }
    }
    // Uses the same mask as the read above, so whenever the URL is fetched it is also loaded in
    // the same pass, and neither happens when the flags are 0.
    if ((dirtyFlags & 0x3L) != 0) {
      kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.imageView, popupItemImageUrl, null);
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
      setPopupItem((PromotionPopupItem) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
