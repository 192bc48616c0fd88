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
  public final TextView rankBadge;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView descriptionText;

  protected RankingItemData mItem;

  protected BaseProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rankBadge,
      ConstraintLayout itemContainer,
      TextView titleText,
      TextView brandText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankBadge = rankBadge;
    this.itemContainer = itemContainer;
    this.titleText = titleText;
    this.brandText = brandText;
    this.descriptionText = descriptionText;
  }

  public abstract void setItem(@Nullable RankingItemData item);

  @Nullable
  public RankingItemData getItem() {
    return mItem;
  }

  @NonNull
  public static BaseProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseProductDetailBinding>inflateInternal(inflater, R.layout.ranking_item_vh, root, attachToRoot, component);
  }
}
