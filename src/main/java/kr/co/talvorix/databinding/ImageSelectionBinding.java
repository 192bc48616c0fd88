/*
 * Holds the views and variables of one gallery grid cell laid out by item_gallery_main: the
 * picture view, the check text, and three @Bindable variables (media item, position, selection
 * state). A concrete subclass stores each variable in its setter and turns it into view updates.
 * Callers get an instance through inflate, or attach one to an already inflated view through bind.
 * Both use the default binding component unless the caller passes one.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.talvorix.R;
import kr.co.talvorix.ui.image_editor.Selection;
import ui.imagepicker.MediaItem;

/**
 * One picture of the gallery grid with its selection mark.
 */
public abstract class ImageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView checkView;

  /**
   * Read back through getPayload. Only the subclass's setPayload stores it, so it stays null until
   * a value is set.
   */
  @Bindable
  protected MediaItem mPayload;

  /**
   * A boxed Integer, so a cell can have no position at all. getPosition returns null until one is
   * set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Selection mSelection;

  protected ImageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomImage,
      TextView checkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImage = bottomImage;
    this.checkView = checkView;
  }

  public abstract void setPayload(@Nullable MediaItem payload);

  @Nullable
  public MediaItem getPayload() {
    return mPayload;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSelection(@Nullable Selection selection);

  @Nullable
  public Selection getSelection() {
    return mSelection;
  }

  /**
   * Shortcut for the four-argument inflate with DataBindingUtil's default component.
   */
  @NonNull
  public static ImageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageSelectionBinding>inflateInternal(inflater, R.layout.item_gallery_main, root, attachToRoot, component);
  }

  /**
   * Attaches to a view that was inflated from item_gallery_main. The cast relies on that layout
   * mapping to this class.
   */
  @NonNull
  public static ImageSelectionBinding bind(@NonNull View view) {
    return (ImageSelectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_gallery_main);
  }
}
