/*
 * A ViewBinding with no bound child views; it only stores the root ConstraintLayout from its
 * constructor and returns it.
 */
package kr.co.talvorix.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutRootBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  public LayoutRootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
