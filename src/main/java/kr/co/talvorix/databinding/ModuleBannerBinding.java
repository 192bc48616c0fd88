package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.module.data.SimpleItemData;
import kr.co.talvorix.R;

/**
 * Binding for one product of the three-by-two grid.
 */
public abstract class ModuleBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  protected SimpleItemData mItem;

  protected ModuleBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable SimpleItemData item);

  @Nullable
  public SimpleItemData getItem() {
    return mItem;
  }

  @NonNull
  public static ModuleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleBannerBinding>inflateInternal(inflater, R.layout.three_by_two_item_vh, root, attachToRoot, component);
  }
}
