/*
 * Holds a root ConstraintLayout and a title TextView from item_title_card, with no bindable
 * variable. Callers inflate it and set the text in code.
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

public abstract class TitleCardBinding extends ViewDataBinding {
  
  @NonNull
  public final ConstraintLayout rootLayout;
  
  @NonNull
  public final TextView titleText;
  
  /**
   * Stores the two views passed in by the subclass.
   */
  protected TitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
  
  /**
   * Uses DataBindingUtil's default component.
   */
  @NonNull
  public static TitleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params, and with attachToRoot true it also becomes the
   * inflated view's parent.
   */
  @NonNull
  public static TitleCardBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return ViewDataBinding.inflateInternal(inflater, R.layout.item_title_card, root, attachToRoot, component);
    }
  }
