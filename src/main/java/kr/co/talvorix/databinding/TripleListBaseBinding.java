/*
 * Exposes the three RecyclerViews of item_category_best as final fields and inflates that layout
 * into a typed binding. The views are fixed at construction. No bindable variable is declared, so
 * nothing here fills the lists. Both inflate overloads reach inflateInternal; the shorter one
 * supplies the default binding component.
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
 * Binding for the category best section: three lists.
 */
public abstract class TripleListBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  protected TripleListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView,
      RecyclerView thirdRecyclerView) {
    // The base constructor runs first, then the three lists are stored in the order they were
    // passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
  }

  @NonNull
  public static TripleListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Equivalent to the four-argument overload called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TripleListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the typed binding for the inflated item_category_best layout; attachToRoot decides
    // whether it joins root.
    return ViewDataBinding.<TripleListBaseBinding>inflateInternal(inflater, R.layout.item_category_best, root, attachToRoot, component);
  }
}
