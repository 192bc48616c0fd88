/*
 * Holds one ImageView from item_event_exhibition plus two variables: the EventExhibitionItem being
 * shown and the ExhibitionAllViewModel that receives taps. The setters are abstract and left to
 * the concrete binding, and the getters read the protected fields back. Inflation goes through
 * inflateInternal with the layout id and uses the default DataBindingComponent unless a component
 * is passed.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.event.EventExhibitionItem;
import kr.co.talvorix.R;
import kr.co.talvorix.ui.event_exhibition_all.ui.ExhibitionAllViewModel;

/**
 * Binding for one banner row of the event/exhibition "all" list: the item's image, and a tap that
 * hands its landing URL to the view model (viewModel.postUrl(item.data.landingUrl)).
 */
public abstract class ImageEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected EventExhibitionItem mItem;

  @Bindable
  protected ExhibitionAllViewModel mViewModel;

  protected ImageEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setItem(@Nullable EventExhibitionItem item);

  @Nullable
  public EventExhibitionItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable ExhibitionAllViewModel viewModel);

  @Nullable
  public ExhibitionAllViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ImageEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding is built, and root becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ImageEventBinding>inflateInternal(inflater, R.layout.item_event_exhibition, root, attachToRoot, component);
  }
}
