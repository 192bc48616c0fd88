/*
 * Declares the view holder for the magazine_content_vh layout. It keeps final references to five
 * inflated views and the MagazineItemData given to setItemData, and a subclass writes the item
 * into those views. Instances come from the two inflate overloads, since no bind method is
 * declared here.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.module.data.MagazineItemData;
import kr.co.talvorix.R;

/**
 * Binding for one magazine banner card.
 */
public abstract class ProductCardBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  protected MagazineItemData mItemData;

  protected ProductCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      ImageView imageView,
      TextView priceText,
      TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Left to the concrete subclass, which stores the item and updates the views.
   */
  public abstract void setItemData(@Nullable MagazineItemData itemData);

  @Nullable
  public MagazineItemData getItemData() {
    return mItemData;
  }

  @NonNull
  public static ProductCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is false, the
    // caller adds the root view to a parent.
    return ViewDataBinding.<ProductCardBinding2>inflateInternal(inflater, R.layout.magazine_content_vh, root, attachToRoot, component);
  }
}
