/*
 * Holds the views of R.layout.banner, an image, a divider and four text views, together with a
 * SimpleItemData in mItem. Concrete subclasses decide how setItem stores the item and fills the
 * views. Both inflate overloads end in ViewDataBinding.inflateInternal, and the three-argument one
 * supplies DataBindingUtil's default component.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import app.module.data.SimpleItemData;

public abstract class BannerBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView badgeText;

  /**
   * Item that a subclass's setItem is expected to keep here; it stays null until one is assigned,
   * and nothing in this class reads it.
   */
  protected SimpleItemData mItem;

  /**
   * Views are stored under the same names they arrive with; the four TextViews share a type, so
   * swapped arguments still compile but bind the wrong views.
   */
  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, View divider, TextView titleText,
      TextView subtitleText, TextView priceText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.badgeText = badgeText;
  }

  public abstract void setItem(SimpleItemData item);

  public static BannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BannerBinding>inflateInternal(inflater, R.layout.banner, root, attachToRoot, component);
  }
}
