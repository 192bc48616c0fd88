/*
 * Binds a product card from R.layout.three_by_two_item_vh. It exposes the container, the image,
 * the divider and four text views for title, subtitle, price and badge, and holds a bindable
 * SimpleItemData. Data comes in through the abstract setItem, which a subclass implements. The two
 * inflate overloads differ only in whether the caller supplies a binding component.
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

public abstract class ItemCardBinding3 extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.ImageView imageView;
    public final android.view.View divider;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView badgeText;
    @Bindable
    protected app.module.data.SimpleItemData mItem;

    protected ItemCardBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.widget.ImageView imageView
            , android.view.View divider
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView priceText
            , android.widget.TextView badgeText
    ) {
        // The base constructor runs first; then the seven views are stored in the order of the
        // parameters, and each one is fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeText = badgeText;
    }

    /**
     * The item may be null, and what the card shows then is up to the implementing subclass.
     */
    public abstract void setItem(@Nullable app.module.data.SimpleItemData item);

    @NonNull
    public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; use the other overload to pass another one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The type argument makes inflateInternal return this binding type, so the caller needs no
        // cast of its own.
        return ViewDataBinding.<ItemCardBinding3>inflateInternal(inflater, R.layout.three_by_two_item_vh, root, attachToRoot, bindingComponent);
    }
}
