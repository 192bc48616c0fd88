/*
 * Data binding for the item_filter_shipping_title layout, pairing a title TextView and a divider
 * View with a NormalTitleItem variable. Subclasses implement setFilterOption. The protected
 * filterOption field is open to them and starts null, because the constructor leaves it unset.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalTitleItem;

public abstract class FilterOptionBinding extends ViewDataBinding {
    public final View dividerView;
    protected NormalTitleItem filterOption;
    public final TextView titleTextView;

    public abstract void setFilterOption(NormalTitleItem filterOption);

    /**
     * dividerView is a plain View, so any view type fits that slot, and it must come before
     * titleTextView.
     */
    protected FilterOptionBinding(Object bindingComponent, View root, int localFieldCount, View dividerView, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.titleTextView = titleTextView;
    }

    public static FilterOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FilterOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_shipping_title, root, attachToRoot, component);
    }
}
