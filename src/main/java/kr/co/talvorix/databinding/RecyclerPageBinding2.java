/*
 * Callers get the RecyclerView through the final recyclerView field after inflating; the class
 * binds no data, so setting the adapter and layout manager falls to them.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;

/**
 * Binding for item_common_rv that holds only a RecyclerView and has no bindable variables.
 */
public abstract class RecyclerPageBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected RecyclerPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The base constructor records the root and the observed-field count before the list reference
    // is kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RecyclerPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; a different DataBindingComponent can be supplied only
    // through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_common_rv and casts the result to this type.
    return ViewDataBinding.<RecyclerPageBinding2>inflateInternal(inflater, R.layout.item_common_rv, root, attachToRoot, component);
  }
}
