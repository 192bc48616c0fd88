/*
 * Declares an image view and three text views of ranking_item_t2_vh as public final fields, set
 * once by the protected constructor. Instances come either from the inflate overloads, which build
 * a new tree with the shorter one supplying the default component, or from bind, which wraps a
 * view already inflated from that layout.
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

public abstract class RankingItemT2VhBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  protected RankingItemT2VhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView rankText,
      TextView titleText,
      TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rankText = rankText;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  @NonNull
  public static RankingItemT2VhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever was registered with
    // DataBindingUtil.setDefaultComponent, or null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankingItemT2VhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RankingItemT2VhBinding>inflateInternal(inflater, R.layout.ranking_item_t2_vh, root, attachToRoot, component);
  }

  @NonNull
  public static RankingItemT2VhBinding bind(@NonNull View view) {
    // The layout id tells the data binding mapper which binding class to create for the view; the
    // result is then cast to this type.
    return (RankingItemT2VhBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ranking_item_t2_vh);
  }
}
