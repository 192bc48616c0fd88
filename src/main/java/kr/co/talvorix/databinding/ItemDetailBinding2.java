/*
 * Describes the old_simple_item_vh layout, with an image, a divider and four text views, bound to
 * a SimpleItemData through setItem. ItemDetailBindingImpl in this document extends it. It maps the
 * views by index and fills the brand, name, discount and price texts from the item.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import app.module.data.SimpleItemData;

@SuppressWarnings("unused")
abstract public class ItemDetailBinding2 extends ViewDataBinding {

    /**
     * Named item rather than data; ItemDetailBindingImpl stores into it from setItem and reads it
     * in executeBindings.
     */
    protected SimpleItemData item;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView countText;

    /**
     * Seven views arrive in a fixed order: ItemDetailBindingImpl passes bindings[0], [5], [6],
     * [1], [2], [4] and [3] in that order. The view indexes and this parameter order must change
     * together.
     */
    protected ItemDetailBinding2(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView imageView, View divider, TextView titleText, TextView subtitleText, TextView percentText, TextView countText) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.percentText = percentText;
        this.countText = countText;
    }

    @NonNull
    public static ItemDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.old_simple_item_vh, root, attachToRoot, component);
    }

    public abstract void setItem(@Nullable SimpleItemData item);
}
