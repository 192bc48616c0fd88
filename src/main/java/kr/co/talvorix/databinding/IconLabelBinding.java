/*
 * Holds five views (two AppCompatImageViews, an ImageView and two TextViews) without any bindable
 * variable or inflate helper. A subclass creates it, and callers set the views directly.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
  
  @NonNull
  public final AppCompatImageView firstIcon;
  
  @NonNull
  public final AppCompatImageView secondIcon;
  
  @NonNull
  public final ImageView image;
  
  @NonNull
  public final TextView title;
  
  @NonNull
  public final TextView subtitle;
  
  /**
   * Assigns each view to its field in parameter order; nothing else runs here.
   */
  protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, ImageView image, TextView title,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }
}
