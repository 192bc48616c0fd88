/*
 * Exposes the constraintLayout root and the titleText and title TextViews of item_trend_keyword,
 * and holds the TrendKeywordItem they show. A subclass implements setViewModel. getViewModel
 * returns whatever mViewModel holds, or null before it is assigned. The two inflate overloads lead
 * to one inflateInternal call, and the shorter one uses the default binding component.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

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

import app.keyword.TrendKeywordItem;

/**
 * Base class for the item_trend_keyword layout: a trend keyword row with its rank (titleText) and
 * its keyword (title), bound to a TrendKeywordItem.
 */
public abstract class ConstraintTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView title;

  @Bindable
  protected TrendKeywordItem mViewModel;

  protected ConstraintTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView titleText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable TrendKeywordItem viewModel);

  @Nullable
  public TrendKeywordItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConstraintTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() and defers to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConstraintTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConstraintTextBinding2>inflateInternal(inflater, R.layout.item_trend_keyword, root, attachToRoot, component);
  }
}
