/*
 * Abstract binding for the title_and_simple_item_list_module_vh layout. It pairs a RecyclerView
 * with a title and subtitle block and holds one bindable TitleAndSimpleItemListModuleData. Callers
 * inflate it through the overloads and then call setItem, which the concrete subclass implements.
 * This class itself only holds the view references and the item field.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.TitleAndSimpleItemListModuleData;

/**
 * bind       : kr.co.talvorix.data.module.TitleAndSimpleItemListModuleData
 */
public abstract class ItemDetailBinding3 extends ViewDataBinding {
  /**
   * Views of the title_and_simple_item_list_module_vh layout: a list plus an info block holding title and subtitle, all
   * non-null after inflation.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected TitleAndSimpleItemListModuleData item;

  /**
   * The views arrive already inflated and mapped, so the constructor does no lookups. The
   * parameter order must match the subclass's super call, because container and infoContainer
   * share a type, as do titleView and subtitleView.
   */
  protected ItemDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView recyclerView, ConstraintLayout infoContainer,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.infoContainer = infoContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static ItemDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, so both overloads share one
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates title_and_simple_item_list_module_vh; with attachToRoot false, root only supplies layout params and the
    // returned root view is not yet attached.
    return ViewDataBinding.<ItemDetailBinding3>inflateInternal(inflater, R.layout.title_and_simple_item_list_module_vh, root, attachToRoot, component);
  }

  /**
   * Declared abstract, so the concrete binding supplies the storage, dirty-flag handling and
   * rebind scheduling.
   */
  public abstract void setItem(@Nullable TitleAndSimpleItemListModuleData item);
}
