/*
 * Binds a RecentKeywordItem to the item_auto_complete_recent_keyword layout, which has an icon and
 * two text rows. Static inflate methods create the binding, a subclass implements setData, and
 * getData returns whatever the data field currently holds.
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

import app.keyword.RecentKeywordItem;
import kr.co.talvorix.R;

@SuppressWarnings("unused")
abstract public class IconTextBinding2 extends ViewDataBinding {

    /**
     * Stays null until a subclass assigns it; getData returns this same reference.
     */
    protected RecentKeywordItem data;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected IconTextBinding2(Object component, View root, int localFieldCount, ImageView iconView, TextView titleText, TextView subtitleText) {
        super(component, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static IconTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil.getDefaultComponent(), which is null unless a default
        // component has been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_auto_complete_recent_keyword, root, attachToRoot, component);
    }

    /**
     * Nullable, so a row can be bound with no item; what the views show then is up to the
     * subclass.
     */
    public abstract void setData(@Nullable RecentKeywordItem data);

    /**
     * Returns the field as it is, null included.
     */
    @androidx.annotation.Nullable
    public app.keyword.RecentKeywordItem getData() {
        return data;
    }
}
