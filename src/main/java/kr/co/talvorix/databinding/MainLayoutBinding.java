/*
 * Holds eighteen views of layout search_item as public final fields and creates the binding
 * through two static inflate methods. The three-argument inflate supplies DataBindingUtil's
 * default component and defers to the four-argument one, which inflates R.layout.search_item
 * through inflateInternal and returns the binding built for it. Fields are set once in the
 * protected constructor and never reassigned, so a subclass decides which inflated view each one
 * holds.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.FlowLayout;

/**
 * Binding for a search result product card.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like rootLayout, footerLayout and headerLayout, so callers need a cast
   * for anything beyond View methods.
   */
  @NonNull
  public final View bannerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  /**
   * FlowLayout comes from kr.co.talvorix.arklibrary.widget.ui, not from the platform widgets.
   */
  @NonNull
  public final FlowLayout tagFlowLayout;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final View footerLayout;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView countText;

  protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bannerLayout,
      TextView titleText,
      TextView bannerTitle,
      TextView priceText,
      ImageView bannerImage,
      ImageView cardImage,
      LinearLayout listContainer,
      ImageView headerImage,
      TextView subtitleText,
      TextView labelText,
      FlowLayout tagFlowLayout,
      View rootLayout,
      View footerLayout,
      ImageView footerIcon,
      TextView footerText,
      View headerLayout,
      ImageView headerIcon,
      TextView countText) {
    // ViewDataBinding is built first; the eighteen views are then stored in parameter order, so a
    // subclass must pass them in exactly this order, and two views of the same type swapped by
    // mistake would compile without error.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.titleText = titleText;
    this.bannerTitle = bannerTitle;
    this.priceText = priceText;
    this.bannerImage = bannerImage;
    this.cardImage = cardImage;
    this.listContainer = listContainer;
    this.headerImage = headerImage;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.tagFlowLayout = tagFlowLayout;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.countText = countText;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params, and a null root gives neither.
    return ViewDataBinding.<MainLayoutBinding>inflateInternal(inflater, R.layout.search_item, root, attachToRoot, component);
  }
}
