/*
 * Exposes the RecyclerView and ViewPager2 of big_banner_v2_vh as final fields and inflates that
 * layout into a typed binding. No bindable variable is declared, so nothing here sets the pager's
 * or list's content. The three-argument inflate passes the default component to the four-argument
 * one, which calls inflateInternal.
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
import androidx.viewpager2.widget.ViewPager2;
import kr.co.talvorix.R;

/**
 * Binding for the big banner V2: a pager and its indicator list.
 */
public abstract class ViewPagerListBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ViewPager2 pager;

  protected ViewPagerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list,
      ViewPager2 pager) {
    // The fields are stored after the base constructor runs; list is the first argument and pager
    // the second.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.pager = pager;
  }

  @NonNull
  public static ViewPagerListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPagerListBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for a freshly inflated big_banner_v2_vh; attachToRoot decides whether it
    // joins root.
    return ViewDataBinding.<ViewPagerListBinding3>inflateInternal(inflater, R.layout.big_banner_v2_vh, root, attachToRoot, component);
  }
}
