/*
 * Exposes the single RecyclerView of ranking_tab_vh and inflates that layout into a typed binding.
 * Both inflate overloads end in inflateInternal. The three-argument one only supplies
 * DataBindingUtil.getDefaultComponent() as the component.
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
 * Binding for ranking_tab_vh: the horizontal list of the ranking tab titles.
 */
public abstract class TitledContainerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected TitledContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once and final, so it refers to the same view for the binding's whole life.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TitledContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitledContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it. With attachToRoot true the view
    // is added to root; with a null root, no parent layout params are applied.
    return ViewDataBinding.<TitledContainerBinding>inflateInternal(inflater, R.layout.ranking_tab_vh, root, attachToRoot, component);
  }
}
