/*
 * Exposes the views of one ranking product card, the ranking_item_vh layout: a container, an
 * image, a divider, a rank badge, brand, title and description texts and two price texts.
 * Alongside them it keeps the RankingItemData currently shown. A concrete subclass implements
 * setItem, and getItem returns the value held in mItem. The two inflate overloads create the
 * layout and its binding together.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.module.data.RankingItemData;
import kr.co.talvorix.R;

/**
 * Binding for a ranking product card: rank badge, container, title, brand and description texts.
 */
public abstract class BaseProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * Typed as a plain View because only its position and visibility are used, not any widget
   * behaviour.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView originalPriceText;

  @NonNull
  public final android.widget.TextView brandText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView rankBadge;

  @NonNull
  public final android.widget.TextView descriptionText;

  @NonNull
  public final android.widget.TextView sellPriceText;

  /**
   * Null until a subclass's setItem assigns it; getItem returns it unchanged.
   */
  protected RankingItemData mItem;

  /**
   * Only copies the view references it is given into the final fields; it does not read or bind
   * any data.
   */
  protected BaseProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout itemContainer,
      android.widget.ImageView imageView,
      android.view.View divider,
      android.widget.TextView originalPriceText,
      android.widget.TextView brandText,
      android.widget.TextView titleText,
      android.widget.TextView rankBadge,
      android.widget.TextView descriptionText,
      android.widget.TextView sellPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.imageView = imageView;
    this.divider = divider;
    this.originalPriceText = originalPriceText;
    this.brandText = brandText;
    this.titleText = titleText;
    this.rankBadge = rankBadge;
    this.descriptionText = descriptionText;
    this.sellPriceText = sellPriceText;
  }

  /**
   * Implemented by the concrete subclass, which decides how the item reaches the views.
   */
  public abstract void setItem(@Nullable RankingItemData item);

  @Nullable
  public RankingItemData getItem() {
    return mItem;
  }

  @NonNull
  public static BaseProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, so leaving it out behaves like passing that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The ranking_item_vh layout id selects the binding class that inflateInternal creates.
    return ViewDataBinding.<BaseProductDetailBinding>inflateInternal(inflater, R.layout.ranking_item_vh, root, attachToRoot, component);
  }
}
