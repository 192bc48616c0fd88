/*
 * Abstract holder for the item_common_big row. It exposes one BigProductItem variable, which only
 * the subclass's setItem stores. It offers inflate overloads but no bind method, so the row must
 * be created by inflating.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.talvorix.R;
import kr.co.talvorix.data.module.BigProductItem;

/**
 * Binding for the big product row; everything is bound from its item.
 */
public abstract class ImageTextBinding4 extends ViewDataBinding {

  protected BigProductItem mItem;

  protected ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable BigProductItem item);

  @Nullable
  public BigProductItem getItem() {
    return mItem;
  }

  /**
   * Uses DataBindingUtil's default component. The four-argument form lets a caller pass its own.
   */
  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageTextBinding4>inflateInternal(inflater, R.layout.item_common_big, root, attachToRoot, component);
  }
}
