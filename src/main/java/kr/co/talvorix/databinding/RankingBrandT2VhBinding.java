/*
 * Exposes the divider and both lists of ranking_brand_t2_vh as public final fields, set once by
 * the protected constructor from views a concrete subclass has already found. The three-argument
 * inflate adds the default component and forwards to the four-argument one, which passes the
 * layout id to inflateInternal and returns the binding typed as this class; no bind method is
 * declared here.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import kr.co.talvorix.R;

/**
 * Binding for a ranking brand tab page: the brand card grid, its page indicator row and a divider.
 */
public abstract class RankingBrandT2VhBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final RecyclerView brandTabList;

  protected RankingBrandT2VhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      RecyclerView cardList,
      RecyclerView brandTabList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.cardList = cardList;
    this.brandTabList = brandTabList;
  }

  @NonNull
  public static RankingBrandT2VhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankingBrandT2VhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the view
    // later; root may also be null.
    return ViewDataBinding.<RankingBrandT2VhBinding>inflateInternal(inflater, R.layout.ranking_brand_t2_vh, root, attachToRoot, component);
  }
}
