package kr.co.talvorix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for the included floating "to the top" button of the search results (SwipeListBinding.emptyState):
 * its root view only. It has no inflate helper.
 */
public abstract class TopButtonBinding extends FloatingTopButtonBaseBinding {
  protected TopButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
