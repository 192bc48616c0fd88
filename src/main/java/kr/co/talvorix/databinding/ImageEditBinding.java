/*
 * Abstract binding for an image-editor control row: a label, a SeekBar, a value text, a divider
 * and a container. It has three bindable variables, tool, state and filter. Each variable has an
 * abstract setter, implemented by the concrete subclass, and a getter that returns the stored
 * field. The class has no inflate method, so instances come only from a subclass constructor.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.ui.image_editor.editor.EditorViewModel;
import kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable;
import kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel;

/**
 * bind       : kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable
 * bind       : kr.co.talvorix.ui.image_editor.editor.EditorViewModel
 * bind       : kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel
 */
public abstract class ImageEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The three variables are independent fields. Each is null until assigned, and its getter
   * returns whatever was last assigned, including null.
   */
  @Bindable
  protected EditValuesObservable tool;

  @Bindable
  protected EditorViewModel state;

  @Bindable
  protected ImageTransformViewModel filter;

  protected ImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, SeekBar seekBar, View divider, TextView valueView,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.seekBar = seekBar;
    this.divider = divider;
    this.valueView = valueView;
    this.container = container;
  }

  /**
   * The setters are abstract, so storing the value and scheduling a rebind are left to the
   * concrete subclass; the getters below only read the fields.
   */
  public abstract void setTool(@Nullable EditValuesObservable tool);

  public abstract void setState(@Nullable EditorViewModel state);

  public abstract void setFilter(@Nullable ImageTransformViewModel filter);

    /**
     * Returns the field directly, with no copy or default, so callers must handle null.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable getTool() {
        return tool;
    }

    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.image_editor.editor.EditorViewModel getState() {
        return state;
    }

    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel getFilter() {
        return filter;
    }
}
