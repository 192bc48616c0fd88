/*
 * Holds the six views of the simple_item_list_module_v2_item_vh layout as public final fields and
 * declares no variables, so callers fill the views directly. Both inflate overloads and bind pass
 * the layout id to the library, which builds the concrete binding for it. They use the default
 * DataBindingComponent unless a component is given.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.talvorix.R;

/**
 * One product card of the horizontal item list: image, brand, name, discount, original and selling price.
 */
public abstract class GridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView sellPrice;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView discountRate;

  @NonNull
  public final TextView normalPrice;

  /**
   * The views are looked up before this runs, so the constructor only stores them once the
   * superclass has kept the root and the local field count.
   */
  protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView sellPrice,
      TextView brand,
      TextView name,
      TextView discountRate,
      TextView normalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.sellPrice = sellPrice;
    this.brand = brand;
    this.name = name;
    this.discountRate = discountRate;
    this.normalPrice = normalPrice;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built, and root supplies layout params but becomes
    // the parent only when attachToRoot is true.
    return ViewDataBinding.<GridItemBinding>inflateInternal(inflater, R.layout.simple_item_list_module_v2_item_vh, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View view) {
    // view has to be the root of an inflated simple_item_list_module_v2_item_vh for the cast to
    // this type to hold.
    return (GridItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_item_list_module_v2_item_vh);
  }
}
