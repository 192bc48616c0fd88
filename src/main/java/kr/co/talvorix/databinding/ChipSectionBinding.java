/*
 * Binds the recent_keyword_list_vh layout (a ChipGroup, three TextViews and a ConstraintLayout) to
 * one RecentKeywordList. Callers inflate it through inflate or inflateWithComponent and hand over
 * the list with setItem. The concrete subclass turns that list into view updates.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.keyword.RecentKeywordList;
import kr.co.talvorix.R;

public abstract class ChipSectionBinding extends ViewDataBinding {
  
  @NonNull
  public final ChipGroup chips;
  
  @NonNull
  public final TextView title;
  
  @NonNull
  public final ConstraintLayout container;
  
  @NonNull
  public final TextView subtitle;
  
  @NonNull
  public final TextView badge;
  
  /**
   * Last list passed to setItem, possibly null.
   */
  @Bindable
  protected RecentKeywordList mItem;
  
  /**
   * Only stores the view references it is given; the subclass finds the views and passes them in
   * this order.
   */
  protected ChipSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chips, TextView title, ConstraintLayout container, TextView subtitle,
      TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chips = chips;
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.badge = badge;
  }
  
  public abstract void setItem(@Nullable RecentKeywordList item);
  
  /**
   * Uses the default DataBindingComponent, so this is the usual entry point when no custom
   * component is needed.
   */
  @NonNull
  public static ChipSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers that need a specific component for binding adapters use this overload directly.
   */
  @NonNull
  public static ChipSectionBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return ViewDataBinding.inflateInternal(inflater, R.layout.recent_keyword_list_vh, root, attachToRoot, component);
    }
}
