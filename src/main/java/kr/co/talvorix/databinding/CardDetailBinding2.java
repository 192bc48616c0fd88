/*
 * Abstract binding for the item_card_detail layout. It holds nine views as public final fields: a
 * thumbnail, title, price and discount texts, a badge image and text, and three constraint
 * layouts. A subclass constructor supplies every view, and the static inflate pair builds an
 * instance from the layout resource. It has no binding variables, so nothing is rebound from data
 * after inflation.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class CardDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout badgeLayout;
    @NonNull
    public final android.widget.ImageView badgeImage;
    @NonNull
    public final android.widget.TextView badgeText;

    /**
     * Subclasses call this once with views already located in the inflated tree. _localFieldCount
     * goes straight to ViewDataBinding, which sizes its observed-field tracking from it.
     */
    protected CardDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView thumbnail
        , androidx.constraintlayout.widget.ConstraintLayout infoLayout
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout actionLayout
        , android.widget.TextView priceText
        , android.widget.TextView discountText
        , androidx.constraintlayout.widget.ConstraintLayout badgeLayout
        , android.widget.ImageView badgeImage
        , android.widget.TextView badgeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.actionLayout = actionLayout;
        this.priceText = priceText;
        this.discountText = discountText;
        this.badgeLayout = badgeLayout;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
    }

    /**
     * Passes the app-wide default DataBindingComponent, which is null unless one was registered
     * through DataBindingUtil, to the four-argument overload.
     */
    @NonNull
    public static CardDetailBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies layout
     * params and may be null. The cast narrows the generic result, so a layout bound by another
     * class fails here with ClassCastException.
     */
    @NonNull
    public static CardDetailBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CardDetailBinding2) ViewDataBinding.inflateInternal(inflater, kr.co.talvorix.R.layout.item_card_detail, root, attachToRoot, bindingComponent);
    }
}
