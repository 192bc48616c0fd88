/*
 * Holds the views of the hotdeal_product_module_vh layout, including a FlowLayout, icon and badge
 * images, and text views for title, prices, delivery and reviews. It also holds a
 * HotDealProductModuleData view model. Subclasses fill the view fields through the constructor and
 * implement setViewModel. getViewModel returns the protected viewModel field, which only
 * subclasses can assign.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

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

import kr.co.talvorix.arklibrary.widget.ui.FlowLayout;
import app.module.data.HotDealProductModuleData;

public abstract class FlowTagBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView deliveryText;
    @NonNull
    public final TextView reviewText;
    @Bindable
    protected HotDealProductModuleData viewModel;

    public static FlowTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot is the attach-to-parent flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FlowTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Inflates hotdeal_product_module_vh with the given parent, attach flag and component; the
        // generic return of inflateInternal types the result as FlowTagBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.hotdeal_product_module_vh, root, attachToRoot, dataBindingComponent);
    }

    /**
     * The eleven views are stored in the order given. The seven TextViews share a type, so
     * swapping two of them compiles but puts the wrong view in a field.
     */
    protected FlowTagBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, ConstraintLayout container, ImageView badgeImage, FlowLayout flowLayout, TextView titleText, TextView subtitleText, TextView priceText, TextView discountText, TextView originalPriceText, TextView deliveryText, TextView reviewText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.container = container;
        this.badgeImage = badgeImage;
        this.flowLayout = flowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.originalPriceText = originalPriceText;
        this.deliveryText = deliveryText;
        this.reviewText = reviewText;
    }

    /**
     * How a new model reaches the views depends on the subclass.
     */
    public abstract void setViewModel(@Nullable HotDealProductModuleData viewModel);


    @androidx.annotation.Nullable
    public app.module.data.HotDealProductModuleData getViewModel() {
        return viewModel;
    }
}
