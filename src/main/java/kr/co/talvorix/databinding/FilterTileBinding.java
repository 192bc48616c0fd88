/*
 * Exposes the container, titleText and iconImage views of the filter_tile layout and inflates it
 * through ViewDataBinding.inflateInternal; it declares no binding variables, so the tile's content
 * is set on these views directly.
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
 * Binding for one tile of the search category navigator.
 */
public abstract class FilterTileBinding extends ViewDataBinding {
  /**
   * Typed as a plain View; FilterTileBindingImpl passes the root ConstraintLayout from slot 0
   * here.
   */
  @NonNull
  public final View container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  protected FilterTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View container,
      TextView titleText,
      ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static FilterTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component and inflates the same layout as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterTileBinding>inflateInternal(inflater, R.layout.filter_tile, root, attachToRoot, component);
  }
}
