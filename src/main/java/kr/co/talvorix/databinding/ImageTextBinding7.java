/*
 * Abstract binding base whose subclass displays a JallaFenItem in a thumbnail and two texts.
 * setItem is left to that subclass, getItem reads back the stored field, and the inflate pair
 * builds an instance from the item_best_review_view layout.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for item_image_text. It holds a thumbnail with title and subtitle texts, bound to a
 * JallaFenItem.
 */
abstract public class ImageTextBinding7 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Stores the three views handed over by the subclass; they never change afterwards.
     */
    protected ImageTextBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView thumbnail
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    //variables
    protected kr.co.talvorix.data.module.JallaFenItem mItem;

    //methods
    public abstract void setItem(@Nullable kr.co.talvorix.data.module.JallaFenItem item);

    @NonNull
    public static ImageTextBinding7 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Root may be null when attachToRoot is false; the result is typed by the generic
     * inflateInternal.
     */
    @NonNull
    public static ImageTextBinding7 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_best_review_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns the last item kept in mItem, or null before one is set.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.JallaFenItem getItem() {
        return mItem;
    }
}
