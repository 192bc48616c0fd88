/*
 * Declares the binding type for item_gallery_folder: two TextViews, two ImageViews and a bindable
 * AlbumItem. Subclasses implement setItem to store the item and schedule a rebind that fills the
 * views. inflate and bind resolve the concrete class, using the default component when none is
 * given.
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
import ui.imagepicker.AlbumItem;

/**
 * One album row of the gallery folder list: count, thumbnail, name and icon.
 */
public abstract class TextImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected AlbumItem item;

  protected TextImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView,
      ImageView thumbImage,
      TextView priceView,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.thumbImage = thumbImage;
    this.priceView = priceView;
    this.iconView = iconView;
  }

  /**
   * Implementations decide how a new or null item reaches the four views.
   */
  public abstract void setItem(@Nullable AlbumItem item);

  @Nullable
  public AlbumItem getItem() {
    // Returns the last item stored by setItem, or null if none was set.
    return item;
  }

  @NonNull
  public static TextImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_gallery_folder; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<TextImageDetailBinding>inflateInternal(inflater, R.layout.item_gallery_folder, root, attachToRoot, component);
  }

  @NonNull
  public static TextImageDetailBinding bind(@NonNull View view) {
    // The view must come from item_gallery_folder, or the cast fails.
    return (TextImageDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_gallery_folder);
  }
}
