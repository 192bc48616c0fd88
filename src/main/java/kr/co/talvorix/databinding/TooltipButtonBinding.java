/*
 * Binds the srp_item_header layout and exposes a TooltipButton, a TextView and a ConstraintLayout
 * as typed fields, with no bindable variables. Callers inflate it and then configure the tooltip
 * button and the text directly.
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

import kr.co.talvorix.R;
import kr.co.talvorix.common.ui.tooltip.TooltipButton;

public abstract class TooltipButtonBinding extends ViewDataBinding {
  @NonNull
  public final TooltipButton tooltipButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  protected TooltipButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TooltipButton tooltipButton, TextView textView, ConstraintLayout constraintLayout) {
    // The base class gets the root and the observed-field count first; the three views follow as
    // the subclass found them.
    super(_bindingComponent, _root, _localFieldCount);
    this.tooltipButton = tooltipButton;
    this.textView = textView;
    this.constraintLayout = constraintLayout;
  }

  @NonNull
  public static TooltipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component for callers that have none of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TooltipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding tied to srp_item_header, cast to this abstract type.
    return ViewDataBinding.<TooltipButtonBinding>inflateInternal(inflater, R.layout.srp_item_header, root, attachToRoot, component);
  }
}
