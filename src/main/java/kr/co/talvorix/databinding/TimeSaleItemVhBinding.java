/*
 * Exposes the image, title and price views of the time_sale_item_vh layout as final fields. Two
 * inflate overloads create the views, and bind attaches a binding to views already inflated. The
 * implementation's setVariable accepts no id, so this binding only gives typed access to the three
 * views.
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

public abstract class TimeSaleItemVhBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  protected TimeSaleItemVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView titleText,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  @NonNull
  public static TimeSaleItemVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Lets callers that need no custom component skip it; the result is the same binding type as
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeSaleItemVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimeSaleItemVhBinding>inflateInternal(inflater, R.layout.time_sale_item_vh, root, attachToRoot, component);
  }

  @NonNull
  public static TimeSaleItemVhBinding bind(@NonNull View view) {
    // The layout id tells the lookup which binding to build for view, and the result is cast to
    // this type.
    return (TimeSaleItemVhBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.time_sale_item_vh);
  }
}
