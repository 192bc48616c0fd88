/*
 * Keeps typed references to a root layout, a thumbnail ImageView and three TextViews, binding no
 * variables and offering no inflate methods. BigBannerV5Binding exposes one as its
 * thumbnailLayout.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ThumbnailInfoBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Views are passed as root, thumbnail, title, subtitle, price and stored as given.
     */
    protected ThumbnailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.ImageView thumbnail
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
