/*
 * Holds typed references to a RecyclerView and a ViewPager2 from the item_md_choice layout. Two
 * static inflate methods hand construction to the ViewDataBinding base. No bindable variable is
 * declared, so the binding only exposes the two views.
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
 * Binding for the medium product module: a pager and its tab list.
 */
public abstract class RecyclerPagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ViewPager2 pager;

  protected RecyclerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.pager = pager;
  }

  @NonNull
  public static RecyclerPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's app-wide default component, which is null unless one was set,
    // then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_md_choice and returns the matching binding subclass. When
    // attachToRoot is true and root is non-null, the new view is also added to root.
    return ViewDataBinding.<RecyclerPagerBinding>inflateInternal(inflater, R.layout.item_md_choice, root, attachToRoot, component);
  }
}
