/*
 * Exposes the title text and the RecyclerView of the time_sale_module_vh layout as final fields. A
 * binding is made either by inflating that layout or by binding to a view that already holds it.
 * The constructor only stores the views it is given; finding them in the tree is left to the
 * implementation.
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
import androidx.recyclerview.widget.RecyclerView;
import kr.co.talvorix.R;

public abstract class TimeSaleModuleVhBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  protected TimeSaleModuleVhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TimeSaleModuleVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Lets callers that need no custom component skip it, and returns the same type as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeSaleModuleVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimeSaleModuleVhBinding>inflateInternal(inflater, R.layout.time_sale_module_vh, root, attachToRoot, component);
  }

  @NonNull
  public static TimeSaleModuleVhBinding bind(@NonNull View view) {
    // The layout id tells the lookup which binding to build for view, and the result is cast to
    // this type.
    return (TimeSaleModuleVhBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.time_sale_module_vh);
  }
}
