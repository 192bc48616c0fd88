/*
 * Declares the binding type for the item_indicator layout, exposing its one view as indicator and
 * providing static helpers to inflate or bind it. Both inflate overloads end in inflateInternal
 * with R.layout.item_indicator, and the shorter one supplies the default DataBindingComponent;
 * bind attaches to a view already inflated from that layout.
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

public abstract class ItemIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final View indicator;

  protected ItemIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndicatorBinding>inflateInternal(inflater, R.layout.item_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndicatorBinding bind(@NonNull View view) {
    // bind is given the item_indicator layout id, so the binding it returns is the one made for
    // that layout, which is why the cast is to this type.
    return (ItemIndicatorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_indicator);
  }
}
