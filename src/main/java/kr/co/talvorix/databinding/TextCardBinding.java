/*
 * Binds a TitleModuleV5Data to a card with a title and a subtitle text view. setItem or
 * setVariable(6, …) stores the item, sets bit 0x1 of mDirtyFlags and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock. When either
 * bit is set, it writes both texts and passes whether the title has text to setVisibleOrGone for
 * the title view.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.module.data.TitleModuleV5Data;

public class TextCardBinding extends TitleBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because all three views, the root, title and subtitle in slots 0 to 2, are located
   * through layout tags, which the constructor then clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  private TextCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public TextCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(@Nullable TitleModuleV5Data item) {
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
    TitleModuleV5Data item = mItem;
    java.lang.String itemSubtitle = null;
    java.lang.String itemTitle = null;
    // Stays false when the item or its title is null; e.g. a title "" has length 0 and also gives
    // false, while "Hi" gives true.
    boolean titleNotEmpty = false;

    // The null check comes first in the expression below, so a null title short-circuits before
    // length() is called on it.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          itemSubtitle = item.getSubTitle();
          itemTitle = item.getTitle();
        }
        // the title is shown only when it has text
        titleNotEmpty = (itemTitle) != (null) && itemTitle.length() != 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
      // Only the title's visibility follows its content; the subtitle view is written even when
      // its text is null or empty.
      kr.co.talvorix.arklibrary.util.ViewUtils.setVisibleOrGone(this.titleText, titleNotEmpty);
      TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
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
      setItem((TitleModuleV5Data) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
