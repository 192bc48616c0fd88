/*
 * Holds the views of the time_sale_module_v2_vh layout: a root and a header layout, a banner
 * image, a ViewPager2, and nine text views for title, prices, delivery, review, rating and count.
 * It also holds a TimeSaleItemV2Data view model. Subclasses pass the views to the constructor and
 * implement setViewModel.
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
import androidx.viewpager2.widget.ViewPager2;

import app.module.data.TimeSaleItemV2Data;

public abstract class MultiPageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ViewPager2 pager;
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
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView countText;
    @Bindable
    protected TimeSaleItemV2Data viewModel;

    public static MultiPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot is the attach-to-parent flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MultiPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Inflates time_sale_module_v2_vh; the generic return of inflateInternal gives the
        // MultiPageBinding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.time_sale_module_v2_vh, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Thirteen views arrive in a fixed order. The two ConstraintLayouts and the nine TextViews
     * share types, so a swapped argument compiles but binds the wrong view.
     */
    protected MultiPageBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ConstraintLayout headerLayout, ImageView bannerImage, ViewPager2 pager, TextView titleText, TextView subtitleText, TextView priceText, TextView discountText, TextView originalPriceText, TextView deliveryText, TextView reviewText, TextView ratingText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bannerImage = bannerImage;
        this.pager = pager;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.originalPriceText = originalPriceText;
        this.deliveryText = deliveryText;
        this.reviewText = reviewText;
        this.ratingText = ratingText;
        this.countText = countText;
    }

    /**
     * The one way to hand this binding a new model; how the model reaches the views depends on the
     * subclass.
     */
    public abstract void setViewModel(@Nullable TimeSaleItemV2Data viewModel);

}
