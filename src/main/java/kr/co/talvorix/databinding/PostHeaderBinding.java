/*
 * Abstract binding for a post header with title and date text and avatar and thumbnail images,
 * bound to a CornerData model. The static inflate methods build R.layout.item_corner_view through
 * ViewDataBinding.inflateInternal. The concrete binding returned implements setModel, which feeds
 * the bindable mModel field.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.CornerData;

public abstract class PostHeaderBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected CornerData mModel;
    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView dateText;

    /**
     * Views are assigned in argument order: title, avatar, thumbnail, then date.
     */
    protected PostHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView avatarImage
        , ImageView thumbnailImage
        , TextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.dateText = dateText;
    }
    /**
     * Supplies the default DataBindingComponent from DataBindingUtil to the four-argument
     * overload.
     */
    public static PostHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the new view to root; false leaves the caller to add the binding's
     * root view.
     */
    public static PostHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_corner_view, root, attachToRoot, bindingComponent);
    }
    public abstract void setModel(@Nullable CornerData model);
}
