/*
 * Exposes the views of an image-editor screen and two bindable view models, one for the toolbar
 * and one for the upload state. A concrete subclass implements the two setters and pushes model
 * values into the views. Unlike most sibling bindings it offers no inflate method, so instances
 * come from elsewhere, such as DataBindingUtil. The getters return whatever the setters last
 * stored, or null before any call.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.ui.image_editor.editor.main.ImageUploadViewModel;
import contents.ContentsViewModel;

public abstract class EditorBinding extends ViewDataBinding {
  /**
   * Toolbar view model stored for the subclass's bindings. It stays null until setToolbarVM runs.
   */
  @Bindable
  protected ContentsViewModel mToolbarVM;

  /**
   * Upload view model stored for the subclass's bindings. It stays null until setViewModel runs.
   */
  @Bindable
  protected ImageUploadViewModel mViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView editedImage;

  /**
   * Binding of a nested layout rather than a single view. Its own views are reached through it,
   * and it must be bound alongside this one.
   */
  @NonNull
  public final DualIconBinding dualIcon;

  /**
   * Animated image view from the app's widget library.
   */
  @NonNull
  public final ArkAnimationImageView progressView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Takes the already-resolved views, including the nested dualIcon binding, in a fixed order that
   * a subclass must match.
   */
  protected EditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView editedImage, DualIconBinding dualIcon,
      ArkAnimationImageView progressView, ConstraintLayout rootLayout,
      ConstraintLayout contentLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.editedImage = editedImage;
    this.dualIcon = dualIcon;
    this.progressView = progressView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
  }

  /**
   * Both setters accept null, which clears the model the subclass binds from.
   */
  public abstract void setToolbarVM(@Nullable ContentsViewModel toolbarVM);

  public abstract void setViewModel(@Nullable ImageUploadViewModel viewModel);


    /**
     * Reads the field directly, so it reflects the last value set and does not trigger a rebind.
     */
    @androidx.annotation.Nullable
    public contents.ContentsViewModel getToolbarVM() {
        return mToolbarVM;
    }

    /**
     * Same direct read as getToolbarVM, applied to the upload model.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.image_editor.editor.main.ImageUploadViewModel getViewModel() {
        return mViewModel;
    }
}
