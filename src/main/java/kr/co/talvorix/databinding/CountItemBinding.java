/*
 * Declares the title, icon and count views of the item_hot_deal_info layout plus a HotDealInfoItem
 * slot. Callers inflate it through the static methods and hand the item to setData, which a
 * subclass implements.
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
import kr.co.talvorix.data.module.HotDealInfoItem;

@SuppressWarnings("unused")
abstract public class CountItemBinding extends ViewDataBinding {

    /**
     * Holds the bound item for a subclass; this class never reads or writes it and offers no
     * getter.
     */
    protected HotDealInfoItem data;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView countText;

    protected CountItemBinding(Object component, View root, int localFieldCount, TextView titleText, ImageView iconView, TextView countText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.countText = countText;
    }

    @NonNull
    public static CountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; pass a component to the other overload to
        // override it for this one inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_deal_info, root, attachToRoot, component);
    }

    public abstract void setData(@Nullable HotDealInfoItem data);
}
