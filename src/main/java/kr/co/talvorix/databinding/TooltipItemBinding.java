/*
 * Holds the four views of one sort option row: label, selection icon, container and a
 * TooltipButton. They are final fields, set once in the constructor. No bindable variable is
 * declared, so nothing in this class sets the views' content. The shorter inflate overload passes
 * the default binding component to the longer one, which inflates sort_list_content_vh.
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

import kr.co.talvorix.R;
import kr.co.talvorix.common.ui.tooltip.TooltipButton;

/**
 * One sort option row of the sort sheet (sort_list_content_vh): label, selection icon and the
 * tooltip button inside rootLayout.
 */
public abstract class TooltipItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subLabelView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TooltipButton tooltipButton;

  /**
   * The view arguments arrive already looked up from the inflated layout. They are stored exactly
   * as given, in parameter order.
   */
  protected TooltipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subLabelView, ImageView iconView, ConstraintLayout rootLayout,
      TooltipButton tooltipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subLabelView = subLabelView;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.tooltipButton = tooltipButton;
  }

  @NonNull
  public static TooltipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TooltipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the typed binding for a freshly inflated sort_list_content_vh; whether it is
    // attached to root follows attachToRoot.
    return ViewDataBinding.<TooltipItemBinding>inflateInternal(inflater, R.layout.sort_list_content_vh, root, attachToRoot, component);
  }
}
