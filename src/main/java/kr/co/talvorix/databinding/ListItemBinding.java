/*
 * Exposes the six views of the exhibition module layout, including a RecyclerView and a badge
 * image. It keeps an ExhibitionT2Data that subclasses write through setItem and callers read
 * through the nullable getItem. The two inflate overloads both end in
 * ViewDataBinding.inflateInternal.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;
import app.module.data.ExhibitionT2Data;

/**
 * Binding for R.layout.exhibition_module_t2_vh, holding an ExhibitionT2Data in mItem that subclasses set through
 * setItem.
 */
public abstract class ListItemBinding extends ViewDataBinding {
  public final ImageView badgeImage;

  public final ConstraintLayout container;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  /**
   * Typed as AppCompatTextView while titleText is a plain TextView, so subclasses must pass an
   * AppCompatTextView for this argument.
   */
  public final AppCompatTextView subtitleText;

  public final TextView titleText;

  protected ExhibitionT2Data mItem;

  /**
   * Parameter order differs from field order: titleText comes before subtitleText and the two
   * ImageViews sit apart, so arguments must follow this signature.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, ConstraintLayout container,
      ImageView imageView, RecyclerView recyclerView,
      TextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.container = container;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(ExhibitionT2Data item);

  public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemBinding>inflateInternal(inflater, R.layout.exhibition_module_t2_vh, root, attachToRoot, component);
  }

    /**
     * Returns the stored field directly; it is null until a subclass has assigned it.
     */
    @androidx.annotation.Nullable
    public app.module.data.ExhibitionT2Data getItem() {
        return mItem;
    }
}
