/*
 * Binds the tab_title_content_vh layout to three typed view references: a ConstraintLayout, a
 * TextView and a plain View. It has no bindable variables, so after inflation callers work with
 * the views directly.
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

public abstract class ConstraintTextBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  protected ConstraintTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView textView, View view) {
    // Stores the views only after the base constructor has recorded the root and the
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.view = view;
  }

  @NonNull
  public static ConstraintTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConstraintTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through data binding and returns the binding created for
    // tab_title_content_vh, typed here as this class.
    return ViewDataBinding.<ConstraintTextBinding3>inflateInternal(inflater, R.layout.tab_title_content_vh, root, attachToRoot, component);
  }
}
