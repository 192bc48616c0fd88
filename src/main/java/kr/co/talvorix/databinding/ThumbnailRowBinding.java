/*
 * Abstract binding for an exhibition row with left and right thumbnails, a badge image, title and
 * subtitle text and a RecyclerView inside a root ConstraintLayout, bound to an ExhibitionT3Data
 * presenter. The static inflate methods build R.layout.exhibition_module_t3_vh through
 * ViewDataBinding.inflateInternal. A concrete subclass implements setPresenter, and getPresenter
 * reads back mPresenter, so the two work together only if setPresenter writes that field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.module.data.ExhibitionT3Data;

import kr.co.talvorix.R;

public abstract class ThumbnailRowBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ExhibitionT3Data mPresenter;
    // views
    @NonNull
    public final ImageView thumbnailLeft;
    @NonNull
    public final ImageView thumbnailRight;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The seven views are stored by position, and the three ImageViews are told apart only by
     * order: left thumbnail, right thumbnail, then the badge fifth.
     */
    protected ThumbnailRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnailLeft
        , ImageView thumbnailRight
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView
        , ImageView badgeImage
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailLeft = thumbnailLeft;
        this.thumbnailRight = thumbnailRight;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Passes the default DataBindingComponent from DataBindingUtil along to the full overload.
     */
    public static ThumbnailRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, the caller must add the returned binding's root view to a
     * parent.
     */
    public static ThumbnailRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.exhibition_module_t3_vh, root, attachToRoot, bindingComponent);
    }
    /**
     * Null is allowed and leaves the row with no presenter.
     */
    public abstract void setPresenter(@Nullable ExhibitionT3Data presenter);

    /**
     * Returns whatever is currently in mPresenter, which is null until a value has been stored
     * there.
     */
    @androidx.annotation.Nullable
    public app.module.data.ExhibitionT3Data getPresenter() {
        return mPresenter;
    }
}
