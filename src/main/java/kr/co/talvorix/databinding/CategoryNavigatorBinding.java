/*
 * Binds the category_navigator layout to one SRPCategoryNavigatorCategoryModel without exposing
 * any view as a field. Callers set the model through setModuleItem, which a subclass implements,
 * and read it back with getModuleItem. Both inflate overloads end in one
 * ViewDataBinding.inflateInternal call, and the shorter one supplies the default binding
 * component.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.talvorix.R;
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel;

/**
 * Binding for one category row of the search category navigator; the title is bound from its moduleItem.
 */
public abstract class CategoryNavigatorBinding extends ViewDataBinding {

  /**
   * Read only by getModuleItem and never written in this class, so it is null unless assigned
   * elsewhere.
   */
  protected SRPCategoryNavigatorCategoryModel mModuleItem;

  protected CategoryNavigatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModuleItem(@Nullable SRPCategoryNavigatorCategoryModel moduleItem);

  @Nullable
  public SRPCategoryNavigatorCategoryModel getModuleItem() {
    return mModuleItem;
  }

  @NonNull
  public static CategoryNavigatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryNavigatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<CategoryNavigatorBinding>inflateInternal(inflater, R.layout.category_navigator, root, attachToRoot, component);
  }
}
