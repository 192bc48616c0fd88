/*
 * Describes the left-menu category leaf row: a root ConstraintLayout, title and subtitle texts and
 * a divider view. Each is fixed at construction and cannot change afterwards. The static inflate
 * pair is the entry point, and the shorter one fills in the Data Binding default component.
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

/**
 * Abstract binding for R.layout.item_left_menu_category_leaf that exposes four views; instances come from
 * inflateInternal rather than from this constructor.
 */
public abstract class ConstraintTextBinding4 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * _localFieldCount passes straight to ViewDataBinding; because the four view references are
   * final, a subclass cannot swap them after construction.
   */
  protected ConstraintTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, TextView titleText, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @NonNull
  public static ConstraintTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConstraintTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is left detached.
    return ViewDataBinding.<ConstraintTextBinding4>inflateInternal(inflater, R.layout.item_left_menu_category_leaf, root, attachToRoot, component);
  }
}
