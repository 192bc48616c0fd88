/*
 * Data binding for the big_item_module_vh layout, showing a BigItemData through an image and five
 * TextViews: brand, name, price, discount and original price. Subclasses implement setViewModel,
 * and getViewModel returns the protected viewModel field as it stands.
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

import app.module.data.BigItemData;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    public final TextView brandTextView;
    public final TextView discountTextView;
    public final ImageView imageView;
    public final TextView nameTextView;
    public final TextView originalPriceTextView;
    public final TextView priceTextView;
    public final ConstraintLayout rootLayout;
    protected BigItemData viewModel;

    public abstract void setViewModel(BigItemData viewModel);

    /**
     * The five TextViews share a type, so they must come in the order brand, name, price,
     * discount, original price. A swap compiles and puts text in the wrong view.
     */
    protected ItemSummaryBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView imageView, TextView brandTextView, TextView nameTextView, TextView priceTextView, TextView discountTextView, TextView originalPriceTextView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.brandTextView = brandTextView;
        this.nameTextView = nameTextView;
        this.priceTextView = priceTextView;
        this.discountTextView = discountTextView;
        this.originalPriceTextView = originalPriceTextView;
    }

    public static ItemSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.big_item_module_vh, root, attachToRoot, component);
    }

    /**
     * Can return null, because the constructor leaves viewModel unset and nothing here assigns it.
     */
    @androidx.annotation.Nullable
    public app.module.data.BigItemData getViewModel() {
        return viewModel;
    }
}
