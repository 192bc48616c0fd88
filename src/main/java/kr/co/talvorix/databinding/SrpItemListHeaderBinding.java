/*
 * Exposes the eight views of the list header as final fields and inflates srp_item_list_header
 * through the data binding runtime. The concrete binding finds each view and passes it into the
 * constructor, which only stores them. Each field therefore points at the same view for the
 * binding's life.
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
 * Binding for the search result list header: item count, selected filter badge and sort switch.
 */
public abstract class SrpItemListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView badge;

  /**
   * Typed as plain View, so callers can change visibility or listeners but need a cast for
   * anything more specific.
   */
  @NonNull
  public final View selectedFilterLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView won;

  /**
   * Both sort layouts are plain Views held side by side. This class sets neither one's visibility.
   */
  @NonNull
  public final View activatedSortLayout;

  @NonNull
  public final View deactivatedSortLayout;

  @NonNull
  public final TextView sort;

  /**
   * The arguments are positional, so their order must match the cast order in the concrete
   * binding's super call.
   */
  protected SrpItemListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail,
      TextView badge,
      View selectedFilterLayout,
      TextView countText,
      TextView won,
      View activatedSortLayout,
      View deactivatedSortLayout,
      TextView sort) {
    // The base constructor runs first. The final fields are then assigned once and never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.selectedFilterLayout = selectedFilterLayout;
    this.countText = countText;
    this.won = won;
    this.activatedSortLayout = activatedSortLayout;
    this.deactivatedSortLayout = deactivatedSortLayout;
    this.sort = sort;
  }

  @NonNull
  public static SrpItemListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SrpItemListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic call casts the returned binding to this type.
    return ViewDataBinding.<SrpItemListHeaderBinding>inflateInternal(inflater, R.layout.srp_item_list_header, root, attachToRoot, component);
  }
}
