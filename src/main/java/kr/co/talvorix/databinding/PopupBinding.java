/*
 * Holds the views of a popup, a rounded clipping layout, title, message and confirm text views and
 * a ViewPager2, together with a PopupItemList view model. Subclasses supply the views and
 * implement setViewModel, and getViewModel returns the protected field.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.talvorix.ui.popup.data.PopupItemList;
import kr.co.talvorix.view.custom.RoundClippingLayout;

public abstract class PopupBinding extends ViewDataBinding {

    @NonNull
    public final RoundClippingLayout clippingLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView confirmText;
    @Bindable
    protected PopupItemList viewModel;

    /**
     * The three TextViews share a type, so title, message and confirm must be passed in this order
     * or they land in the wrong fields.
     */
    protected PopupBinding(Object bindingComponent, View root, int localFieldCount, RoundClippingLayout clippingLayout, TextView titleText, TextView messageText, ViewPager2 pager, TextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.clippingLayout = clippingLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.pager = pager;
        this.confirmText = confirmText;
    }

    public abstract void setViewModel(@Nullable PopupItemList viewModel);


    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.popup.data.PopupItemList getViewModel() {
        return viewModel;
    }
}
