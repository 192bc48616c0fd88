/*
 * Declares an icon and a RecyclerView from item_exhibition_view, plus one ExhibitionData variable
 * that a subclass applies through setItems. It has no getter, so the stored value is readable only
 * through the protected field.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageListBinding2 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    protected kr.co.talvorix.data.module.ExhibitionData items;

    /**
     * items is not set here; it stays null until a subclass stores a value.
     */
    protected ImageListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
    }
    // static methods

    public static ImageListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ImageListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_exhibition_view, root, attachToRoot, bindingComponent);
    }

    /**
     * The subclass decides how the ExhibitionData reaches the views; null is accepted.
     */
    public abstract void setItems(@Nullable kr.co.talvorix.data.module.ExhibitionData items);
}
