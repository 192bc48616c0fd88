/*
 * Declares the binding type for srp_recommend_keyword, whose single view is exposed as textView.
 * Two inflate overloads are offered, and the shorter one uses the default component.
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
 * Binding for one recommended keyword.
 */
public abstract class TextBinding extends ViewDataBinding {
  /**
   * The layout's TextView, assigned once in the constructor.
   */
  @NonNull
  public final TextView textView;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the TextBinding subclass registered for it.
    return ViewDataBinding.<TextBinding>inflateInternal(inflater, R.layout.srp_recommend_keyword, root, attachToRoot, component);
  }
}
