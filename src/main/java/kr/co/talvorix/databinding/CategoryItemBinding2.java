/*
 * Abstract data binding for the item_menu_talvorix_service_view layout. It exposes the thumbnail,
 * badge and title views and holds one bindable ServiceItem. Callers create it through the inflate
 * overloads and supply data with setItem, which a concrete subclass implements.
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
import kr.co.talvorix.ui.category_home.data.ServiceItem;

public abstract class CategoryItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected ServiceItem item;

  protected CategoryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ImageView badge, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.titleView = titleView;
  }

  @NonNull
  public static CategoryItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component. Binding adapters supplied through a custom
    // component are used only when a caller passes that component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryItemBinding2>inflateInternal(inflater, R.layout.item_menu_talvorix_service_view, root, attachToRoot, component);
  }

  public abstract void setItem(@Nullable ServiceItem item);
}
