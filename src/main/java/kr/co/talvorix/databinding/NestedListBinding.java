/*
 * Holds the views of category_item_page_module_vh: a root ConstraintLayout, three plain
 * RecyclerViews and two NestedScrollableHostRecyclerViews. There is no bindable variable. Callers
 * inflate it with inflate or inflateWithComponent and then set adapters and data on the lists
 * themselves.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostRecyclerView;

public abstract class NestedListBinding extends ViewDataBinding {
  
  @NonNull
  public final ConstraintLayout rootLayout;
  
  @NonNull
  public final RecyclerView firstList;
  
  /**
   * Typed as NestedScrollableHostRecyclerView rather than RecyclerView, so that class's own
   * methods are reachable without a cast; the same holds for secondNestedList.
   */
  @NonNull
  public final NestedScrollableHostRecyclerView firstNestedList;
  
  @NonNull
  public final RecyclerView secondList;
  
  @NonNull
  public final RecyclerView thirdList;
  
  @NonNull
  public final NestedScrollableHostRecyclerView secondNestedList;
  
  /**
   * Stores the six views exactly as the subclass passes them; nothing else happens here.
   */
  protected NestedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView firstList,
      NestedScrollableHostRecyclerView firstNestedList, RecyclerView secondList,
      RecyclerView thirdList, NestedScrollableHostRecyclerView secondNestedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstList = firstList;
    this.firstNestedList = firstNestedList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.secondNestedList = secondNestedList;
  }
  
  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static NestedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; then attachToRoot is ignored and the inflated root gets no layout params
   * from a parent.
   */
  @NonNull
  public static NestedListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return ViewDataBinding.inflateInternal(inflater, R.layout.category_item_page_module_vh, root, attachToRoot, component);
    }
  }
