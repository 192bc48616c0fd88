/*
 * Binds the item_filter_category_l2 layout to typed references for an icon, a title, a count text,
 * a divider and an arrow icon, and carries one bindable SearchFilterCategory. The layout is
 * inflated through the inflate pair. setCategory is abstract, so the subclass decides how a
 * category fills these views.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.SearchFilterCategory;

public abstract class SearchFilterCategoryBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * No getter is declared here, so the current category can be read back only from subclasses or
   * this package.
   */
  @Bindable
  protected SearchFilterCategory category;

  protected SearchFilterCategoryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView countText, View divider,
      ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.countText = countText;
    this.divider = divider;
    this.arrowIcon = arrowIcon;
  }

  public abstract void setCategory(@Nullable SearchFilterCategory category);

  @NonNull
  public static SearchFilterCategoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFilterCategoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the row to root at once; pass false when the
    // parent attaches it later, as RecyclerView adapters require.
    return ViewDataBinding.<SearchFilterCategoryBinding2>inflateInternal(inflater, R.layout.item_filter_category_l2, root, attachToRoot, component);
  }
}
