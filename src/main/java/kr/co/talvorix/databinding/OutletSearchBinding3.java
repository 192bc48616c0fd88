/*
 * Holds five views (a ConstraintLayout, a title TextView, an EditText and two ImageViews) and one
 * bindable OutletSearchViewModel. There is no inflate method, so an instance comes from a
 * subclass. That subclass also implements setViewModel, and getViewModel returns the model it last
 * stored.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.ui.outlet_search.ui.OutletSearchViewModel;

public abstract class OutletSearchBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Null until the subclass's setViewModel assigns it, which is why it is protected.
   */
  @Bindable
  protected OutletSearchViewModel viewModel;

  protected OutletSearchBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, ImageView clearButton, EditText searchInput,
      ImageView searchIcon) {
    // The base class records the root and the observed-field count before the views are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
  }

  public abstract void setViewModel(@Nullable OutletSearchViewModel viewModel);

    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.outlet_search.ui.OutletSearchViewModel getViewModel() {
        return viewModel;
    }
}
