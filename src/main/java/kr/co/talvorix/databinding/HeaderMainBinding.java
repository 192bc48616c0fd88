package kr.co.talvorix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of include_header_main, the home header. Its views are looked up by id (GnbHeaderView).
 */
public abstract class HeaderMainBinding extends ViewDataBinding {
  protected HeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
