/*
 * Keeps four views of one layout as public final fields, filled once by the protected constructor
 * that a concrete subclass calls after it has mapped the inflated tree; includedBar is itself a
 * nested binding rather than a view.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;

/**
 * Base for activity_event_exhibition_all: the simple header (include_header_simple), the banner list
 * and the loading animation. Has no inflate helpers; only subclasses create it.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageTextBinding8 includedBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ArkAnimationImageView animationView;

  protected LayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTextBinding8 includedBar,
      ConstraintLayout rootLayout,
      RecyclerView recyclerView,
      ArkAnimationImageView animationView) {
    // ViewDataBinding must be built first; every argument is then stored exactly as passed, and
    // the @NonNull marks are not checked here.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBar = includedBar;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.animationView = animationView;
  }
}
