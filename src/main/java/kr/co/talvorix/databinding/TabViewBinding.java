/*
 * Declares the binding type for the tab_view layout, whose root is a single TextView exposed as
 * titleText. The static inflate and bind methods resolve to the concrete subclass for that layout,
 * and both fall back to the default DataBindingComponent when the caller passes none.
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

public abstract class TabViewBinding extends ViewDataBinding {
  /**
   * The layout's root TextView, set once in the constructor.
   */
  @NonNull
  public final TextView titleText;

  protected TabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.tab_view and returns the binding made for it; with
    // attachToRoot false, root serves only for layout parameters.
    return ViewDataBinding.<TabViewBinding>inflateInternal(inflater, R.layout.tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static TabViewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the view must come from tab_view or the cast fails.
    return (TabViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tab_view);
  }
}
