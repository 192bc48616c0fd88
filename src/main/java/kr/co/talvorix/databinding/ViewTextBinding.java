/*
 * Exposes the single TextView of item_rounded_badge and inflates that layout into a typed binding.
 * No variable is held, so nothing here sets the text. The short inflate overload supplies the
 * default binding component.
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
 * Binding for a rounded badge text.
 */
public abstract class ViewTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected ViewTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once; the field is final.
    this.textView = textView;
  }

  @NonNull
  public static ViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a newly inflated item_rounded_badge; attachToRoot decides whether it
    // joins root.
    return ViewDataBinding.<ViewTextBinding>inflateInternal(inflater, R.layout.item_rounded_badge, root, attachToRoot, component);
  }
}
