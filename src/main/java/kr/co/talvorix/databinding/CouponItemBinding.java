/*
 * Data binding for the coupon_item layout: a root and a detail ConstraintLayout, three ImageViews
 * and two TextViews, all stored by the protected constructor. Both inflate overloads go through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public abstract class CouponItemBinding extends ViewDataBinding {
    public final ImageView badgeImageView;
    public final ImageView couponImageView;
    public final ConstraintLayout detailLayout;
    public final TextView detailTextView;
    public final ImageView iconImageView;
    public final ConstraintLayout rootLayout;
    public final TextView titleTextView;

    /**
     * Order matters for views of the same type: the three ImageViews arrive as coupon, badge,
     * icon, and rootLayout comes before detailLayout. The parameter detailTextTextView is what
     * fills the detailTextView field.
     */
    protected CouponItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView couponImageView, ImageView badgeImageView, ImageView iconImageView, TextView titleTextView, ConstraintLayout detailLayout, TextView detailTextTextView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.couponImageView = couponImageView;
        this.badgeImageView = badgeImageView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
        this.detailLayout = detailLayout;
        this.detailTextView = detailTextTextView;
    }

    /**
     * Same as the four-argument form, with DataBindingUtil.getDefaultComponent() as the component.
     */
    public static CouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CouponItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CouponItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coupon_item, root, attachToRoot, component);
    }
}
