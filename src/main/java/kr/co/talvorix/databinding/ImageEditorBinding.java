/*
 * Ties together an image editor's views and four bindable variables: an ImageTransformViewModel, a
 * ContentsViewModel, an EditValuesObservable and an EditorViewModel. Three of its fields are
 * themselves bindings for nested layouts (ImageEditBinding, ImageEditToolbarBinding and
 * DualIconBinding), so the views are spread across several binding objects under one root
 * LinearLayout. The four setters are abstract, leaving a subclass to decide which values reach
 * which nested binding. Each getter returns its field as last stored.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.ui.image_editor.editor.EditorViewModel;
import kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable;
import kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel;
import contents.ContentsViewModel;

public abstract class ImageEditorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageEditBinding topPanel;

  /**
   * Declares the same editTool and editFocus variable types as this class, so the subclass can
   * hand the same objects down to it.
   */
  @NonNull
  public final ImageEditToolbarBinding bottomPanel;

  @NonNull
  public final DualIconBinding toolPanel;

  @NonNull
  public final ArkAnimationImageView animationImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Protected so that the subclass's setEditFocus can store it; getEditFocus reads it back.
   */
  @Bindable
  protected ImageTransformViewModel editFocus;

  @Bindable
  protected ContentsViewModel editorState;

  @Bindable
  protected EditValuesObservable editTool;

  @Bindable
  protected EditorViewModel editorCanvas;

  protected ImageEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView imageView, ImageEditBinding topPanel,
      ImageEditToolbarBinding bottomPanel, DualIconBinding toolPanel,
      ArkAnimationImageView animationImage, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout) {
    // Passes the observed-field count up first; the nested bindings arrive already created, so
    // this constructor only stores references.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.toolPanel = toolPanel;
    this.animationImage = animationImage;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setEditTool(@Nullable EditValuesObservable editTool);

  public abstract void setEditorCanvas(@Nullable EditorViewModel editorCanvas);

  public abstract void setEditorState(@Nullable ContentsViewModel editorState);

  public abstract void setEditFocus(@Nullable ImageTransformViewModel editFocus);

    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.image_editor.editor.edit.EditValuesObservable getEditTool() {
        return editTool;
    }

    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.image_editor.editor.EditorViewModel getEditorCanvas() {
        return editorCanvas;
    }

    @androidx.annotation.Nullable
    public contents.ContentsViewModel getEditorState() {
        return editorState;
    }

    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.image_editor.editor.edit.ImageTransformViewModel getEditFocus() {
        return editFocus;
    }
}
