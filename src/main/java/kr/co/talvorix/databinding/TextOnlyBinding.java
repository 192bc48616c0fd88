/*
 * Holds the one TextView of an option tooltip layout, with no bindable data, so callers set its
 * text. Instances come from inflate, whose short form forwards with DataBindingUtil's default
 * component.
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
 * Holds the single TextView from R.layout.item_option_tooltip.
 */
public abstract class TextOnlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The single view is fixed at construction and exposed as a final field.
   */
  protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * The default component may be null, which is passed through unchanged.
   */
  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the tooltip layout and returns its registered binding, attached to root only if
    // requested.
    return ViewDataBinding.<TextOnlyBinding>inflateInternal(inflater, R.layout.item_option_tooltip, root, attachToRoot, component);
  }
}
