/*
 * Abstract binding for dot_indicator_vh that exposes one view, content, and declares no variables.
 * The two inflate overloads differ only in the binding component they pass on.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public abstract class SingleViewBinding extends ViewDataBinding {
  @NonNull
  public final View content;

  protected SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static SingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller must add the returned root view to a parent, and root
    // only supplies layout params.
    return ViewDataBinding.<SingleViewBinding>inflateInternal(inflater, R.layout.dot_indicator_vh, root, attachToRoot, component);
  }
}
