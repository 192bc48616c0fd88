/*
 * Binds one price range filter entry. It inflates R.layout.item_filter_price_item, exposes a
 * single TextView and holds a bindable SearchFilterPriceRange. The value is set through
 * setPriceRange, which a subclass implements.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PriceRangeFilterBinding extends ViewDataBinding {

    public final android.widget.TextView text;
    @Bindable
    protected kr.co.talvorix.data.module.SearchFilterPriceRange mPriceRange;

    protected PriceRangeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView text
    ) {
        // The base constructor runs first, and then the one text view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    /**
     * Accepts null, and the subclass decides what the text view shows without a range.
     */
    public abstract void setPriceRange(@Nullable kr.co.talvorix.data.module.SearchFilterPriceRange priceRange);

    @NonNull
    public static PriceRangeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PriceRangeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both overloads end here; the short one passes the default binding component.
        return ViewDataBinding.<PriceRangeFilterBinding>inflateInternal(inflater, R.layout.item_filter_price_item, root, attachToRoot, bindingComponent);
    }

}
