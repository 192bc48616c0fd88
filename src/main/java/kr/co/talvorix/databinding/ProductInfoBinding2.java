/*
 * Abstract binding for a recommended-product row with an image, a divider and title, price,
 * discount and rating text inside a root ConstraintLayout, bound to a RecoPickItemModel. The
 * static inflate methods build R.layout.item_reco_pick through ViewDataBinding.inflateInternal and
 * cast the result to this type. The concrete binding returned implements setProductModel, which
 * backs mProductModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.RecoPickItemModel;

public abstract class ProductInfoBinding2 extends ViewDataBinding {
    // variables
    @Bindable
    protected RecoPickItemModel mProductModel;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView ratingText;

    /**
     * A subclass must pass the seven views in this exact order, because each is assigned by
     * position.
     */
    protected ProductInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView imageView
        , View divider
        , TextView titleText
        , TextView priceText
        , TextView discountText
        , TextView ratingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.divider = divider;
        this.titleText = titleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
    }
    /**
     * Uses DataBindingUtil's default component and delegates to the overload below.
     */
    public static ProductInfoBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast throws ClassCastException if the binding built for item_reco_pick is not a
     * ProductInfoBinding2.
     */
    public static ProductInfoBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ProductInfoBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_reco_pick, root, attachToRoot, bindingComponent);
    }
    public abstract void setProductModel(@Nullable RecoPickItemModel productModel);
}
