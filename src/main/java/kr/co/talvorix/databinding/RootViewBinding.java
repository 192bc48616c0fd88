package kr.co.talvorix.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the root layout given to the constructor.
 */
public final class RootViewBinding implements ViewBinding {
  private ConstraintLayout rootView;

  public RootViewBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
