/*
 * Holds the icon and label of a category navigator item, with no bindable data, so callers fill
 * both views directly. Instances come from inflate, and the short form forwards with
 * DataBindingUtil's default component.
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
 * Views of R.layout.category_navigator_v2_item_vh: one icon and one text label.
 */
public abstract class IconLabelBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Fields are final and non-null, fixed to the inflated views for the binding's lifetime.
   */
  protected IconLabelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  /**
   * When used as a list item, attachToRoot should be false, so the list can attach the view
   * itself.
   */
  @NonNull
  public static IconLabelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.category_navigator_v2_item_vh. With attachToRoot true the view is added to root. A null root
   * leaves its params unresolved.
   */
  @NonNull
  @Deprecated
  public static IconLabelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built. The type argument only fixes the static return
    // type.
    return ViewDataBinding.<IconLabelBinding2>inflateInternal(inflater, R.layout.category_navigator_v2_item_vh, root, attachToRoot, component);
  }
}
