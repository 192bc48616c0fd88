/*
 * Binds the single TextView of the srp_related_keyword layout and keeps it in a final field so
 * callers can use it without a view lookup. Both inflate overloads end in inflateInternal, and the
 * shorter one supplies DataBindingUtil's default component.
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

public abstract class SingleTextViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected SingleTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view arrives already found by the generated subclass; this class only keeps the
    // reference.
    this.textView = textView;
  }

  @NonNull
  public static SingleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  public static SingleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No variable setter is declared, so callers set text on textView directly after inflating.
    return ViewDataBinding.<SingleTextViewBinding>inflateInternal(inflater, R.layout.srp_related_keyword, root, attachToRoot, component);
  }
}
