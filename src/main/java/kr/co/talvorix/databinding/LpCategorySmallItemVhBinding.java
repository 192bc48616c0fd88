/*
 * Exposes one TextView, titleText, of layout lp_category_small_item_vh, with static helpers to
 * inflate that layout or bind a view already inflated from it. Calls without a component use
 * DataBindingUtil's default one and delegate, while the four-argument inflate hands its component
 * to inflateInternal along with the layout id.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.talvorix.R;

public abstract class LpCategorySmallItemVhBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected LpCategorySmallItemVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static LpCategorySmallItemVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LpCategorySmallItemVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LpCategorySmallItemVhBinding>inflateInternal(inflater, R.layout.lp_category_small_item_vh, root, attachToRoot, component);
  }

  @NonNull
  public static LpCategorySmallItemVhBinding bind(@NonNull View view) {
    // The base bind works from the layout id and returns ViewDataBinding, hence the cast to this
    // type.
    return (LpCategorySmallItemVhBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lp_category_small_item_vh);
  }
}
