/*
 * Abstract binding for category_navigator_v2_docking_item_vh with no view fields and one bindable
 * CategoryContentData. The data is set by the subclass's setItem and returned as it is by getItem.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import app.module.data.CategoryContentData;

/**
 * bind       : app.module.data.CategoryContentData
 */
public abstract class SimpleItemBinding extends ViewDataBinding {
  @Bindable
  protected CategoryContentData item;

  protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Both inflate overloads take no parent: a null root and attachToRoot false are always passed.
    // The view therefore comes back detached and without parent layout params, and the caller must
    // add it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleItemBinding>inflateInternal(inflater, R.layout.category_navigator_v2_docking_item_vh, null, false, component);
  }

  public abstract void setItem(@Nullable CategoryContentData item);

    @androidx.annotation.Nullable
    public app.module.data.CategoryContentData getItem() {
        return item;
    }
}
