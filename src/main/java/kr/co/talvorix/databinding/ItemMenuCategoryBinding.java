/*
 * Abstract binding for the item_menu_category layout that exposes its one TextView. It offers
 * static factories that either inflate the layout or bind an existing view. Subclasses supply the
 * TextView through the protected constructor.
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

public abstract class ItemMenuCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected ItemMenuCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_menu_category into root, attaching it only when attachToRoot is true, and
    // returns the binding created for that layout.
    return ViewDataBinding.<ItemMenuCategoryBinding>inflateInternal(inflater, R.layout.item_menu_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuCategoryBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component and this layout id, and
    // casts the result to this type.
    return (ItemMenuCategoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_menu_category);
  }
}
