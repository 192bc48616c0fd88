/*
 * Wraps one ConstraintLayout as a ViewBinding so it can be handled like any other binding; getRoot
 * returns the exact layout given to the constructor.
 */
package kr.co.talvorix.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
  private ConstraintLayout rootView;

  public ConstraintRootBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
