/*
 * Holds the views of the item_left_menu_category_l1 layout and the LeftMenuCategoryItemL1 shown in
 * them, and inflates that layout through the data binding library. Callers reach the divider,
 * container, image and the two text views through final fields set once in the constructor. Row
 * data goes in through setCategoryData, which a subclass implements. getCategoryData only reads
 * the protected field back, so it returns null until something assigns it.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.talvorix.R;
import kr.co.talvorix.ui.category_home.data.LeftMenuCategoryItemL1;

/**
 * Binding for a checkable first-level category row of the category home menu.
 */
public abstract class CategoryHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  /**
   * Only read here, by getCategoryData; this class never assigns it.
   */
  protected LeftMenuCategoryItemL1 mCategoryData;

  protected CategoryHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      ConstraintLayout container,
      ImageView categoryImage,
      TextView countText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.container = container;
    this.categoryImage = categoryImage;
    this.countText = countText;
    this.nameText = nameText;
  }

  public abstract void setCategoryData(@Nullable LeftMenuCategoryItemL1 categoryData);

  @Nullable
  public LeftMenuCategoryItemL1 getCategoryData() {
    return mCategoryData;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() to the overload below, which does the inflation.
   */
  @NonNull
  public static CategoryHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_left_menu_category_l1 and adds the new view to root only when attachToRoot is
    // true; the binding the library creates is returned typed as this class.
    return ViewDataBinding.<CategoryHomeItemBinding>inflateInternal(inflater, R.layout.item_left_menu_category_l1, root, attachToRoot, component);
  }
}
