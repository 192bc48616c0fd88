/*
 * Declares the view holder for the srp_recommend_item layout. It keeps the discount text view, the
 * image view and the RecoPickItemModel that a subclass binds into them. setProductModel is
 * abstract, getProductModel returns the stored model, and instances are created by the two inflate
 * overloads.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kr.co.talvorix.R;
import kr.co.talvorix.data.module.RecoPickItemModel;

/**
 * Binding for one recommended product.
 */
public abstract class ProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView imageView;

  /**
   * Null until assigned. getProductModel returns it as is.
   */
  protected RecoPickItemModel mProductModel;

  protected ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountText,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountText = discountText;
    this.imageView = imageView;
  }

  /**
   * Implemented by the concrete subclass that writes the model into the views.
   */
  public abstract void setProductModel(@Nullable RecoPickItemModel productModel);

  @Nullable
  public RecoPickItemModel getProductModel() {
    return mProductModel;
  }

  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters for the inflated root.
    return ViewDataBinding.<ProductInfoBinding>inflateInternal(inflater, R.layout.srp_recommend_item, root, attachToRoot, component);
  }
}
