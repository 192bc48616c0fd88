/*
 * Holds the single RecyclerView of the trend_keyword_list_vh layout and creates that layout
 * together with its binding. The layout declares no data variable, so the list's adapter and
 * contents are set through the recyclerView field.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for the trend_keyword_list_vh layout: one page of trend keywords in a RecyclerView.
 */
public abstract class CardListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the recycler view reference passed in; nothing is bound here.
   */
  protected CardListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CardListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this behaves like the four-argument form called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the concrete class created, which is then returned as this abstract
    // type.
    return ViewDataBinding.<CardListBinding2>inflateInternal(inflater, R.layout.trend_keyword_list_vh, root, attachToRoot, component);
  }
}
