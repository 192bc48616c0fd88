/*
 * Exposes the two title texts, the count text and the icon of the srp_no_result layout as public
 * fields. It inflates that layout through ViewDataBinding.inflateInternal with the default or a
 * given binding component.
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

/**
 * Binding for R.layout.srp_no_result with four views and no variable, so there is no setter.
 */
public abstract class TextImageBinding extends ViewDataBinding {
  public final TextView countText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameters come as countText, subtitleText, iconImage, titleText, unlike the field order; the
   * three TextViews share a type, so swapped arguments compile but bind the wrong views.
   */
  protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView subtitleText, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static TextImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TextImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<TextImageBinding>inflateInternal(inflater, R.layout.srp_no_result, root, attachToRoot, component);
  }
}
