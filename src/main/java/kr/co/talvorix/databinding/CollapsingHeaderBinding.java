/*
 * Wraps the include_header_common layout, exposing only its cartCountView TextView, and inflates
 * it through ViewDataBinding.inflateInternal.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

/**
 * Declares no binding variables, so any text shown in cartCountView has to be set on the view
 * itself.
 */
public abstract class CollapsingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView cartCountView;

  protected CollapsingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cartCountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartCountView = cartCountView;
  }

  @NonNull
  public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload below, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollapsingHeaderBinding>inflateInternal(inflater, R.layout.include_header_common, root, attachToRoot, component);
  }
}
