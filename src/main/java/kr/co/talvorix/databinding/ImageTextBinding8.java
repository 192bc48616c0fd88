/*
 * Stores an image, a text view and their ConstraintLayout container, all handed in by a subclass
 * constructor. With no bindable variable and no inflate method, callers set content on these
 * fields directly, and instances come only from subclasses.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding8 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout container;

  protected ImageTextBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
    this.container = container;
  }
}
