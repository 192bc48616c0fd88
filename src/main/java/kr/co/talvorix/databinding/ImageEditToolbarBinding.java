/*
 * Exposes seven views (text views, a divider and a ConstraintLayout) and two bindable variables,
 * an EditValuesObservable and an ImageTransformViewModel. Both setters are abstract and no inflate
 * method is declared, so a subclass constructs the instance and defines how each variable drives
 * the views. The getters return the last values that subclass stored.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable;
import kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel;

public abstract class ImageEditToolbarBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  /**
   * Set through setEditTool, and null until the subclass assigns it.
   */
  @Bindable
  protected EditValuesObservable editTool;

  /**
   * Kept alongside editTool; ImageEditorBinding declares the same two variable types, so both
   * bindings can be given the same objects.
   */
  @Bindable
  protected ImageTransformViewModel editFocus;

  protected ImageEditToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView titleText, TextView subtitleText, ConstraintLayout container,
      TextView priceText, TextView countText, TextView statusText) {
    // The base class receives the observed-field count first; the views are then stored as the
    // subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.priceText = priceText;
    this.countText = countText;
    this.statusText = statusText;
  }

  public abstract void setEditTool(@Nullable EditValuesObservable editTool);

  public abstract void setEditFocus(@Nullable ImageTransformViewModel editFocus);

    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable getEditTool() {
        return editTool;
    }

    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel getEditFocus() {
        return editFocus;
    }
}
