/*
 * Binds one image entry. It inflates R.layout.item_brand, exposes the ImageView and holds a
 * bindable ImageUrlAndLadingUrlItem. setItem is abstract and implemented by a subclass, and
 * getItem reads the stored field back.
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

public abstract class ImageItemBinding extends ViewDataBinding {

    public final android.widget.ImageView image;
    /**
     * Protected so that a subclass's setItem can assign it, and read back by getItem.
     */
    @Bindable
    protected kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem mItem;

    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * The parameter may be null, and the subclass decides how the image view looks without an
     * item.
     */
    public abstract void setItem(@Nullable kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem item);

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both overloads end here; the short one passes DataBindingUtil's default component.
        return ViewDataBinding.<ImageItemBinding>inflateInternal(inflater, R.layout.item_brand, root, attachToRoot, bindingComponent);
    }


    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem getItem() {
        return mItem;
    }
}
