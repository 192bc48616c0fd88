/*
 * Holds the RecyclerView and TextView of srp_related_keyword_list with no bindable variable.
 * Callers inflate it and then fill the list and the text view themselves.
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
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;

public abstract class RecyclerSectionBinding extends ViewDataBinding {
  
  @NonNull
  public final RecyclerView list;
  
  @NonNull
  public final TextView emptyText;
  
  /**
   * Only stores the two views it is given.
   */
  protected RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.emptyText = emptyText;
  }
  
  /**
   * Delegates with the default DataBindingComponent.
   */
  @NonNull
  public static RecyclerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning. Pass a specific component here when
   * binding adapters must come from it.
   */
  @NonNull
  public static RecyclerSectionBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
          return ViewDataBinding.inflateInternal(inflater, R.layout.srp_related_keyword_list, root, attachToRoot, component);
    }
  }
