/*
 * Data binding for the item_common_small layout, presenting a CategoryDirectItem through a main
 * image, a badge image and a title. Both inflate overloads go through
 * ViewDataBinding.inflateInternal. setDataModule is left to subclasses, and getDataModule returns
 * the protected field as it stands.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.CategoryDirectItem;

public abstract class OrderItemBinding extends ViewDataBinding {
    public final ImageView badgeImage;
    public final ImageView imageView;
    protected CategoryDirectItem dataModule;
    public final TextView titleTextView;

    public abstract void setDataModule(CategoryDirectItem dataModule);

    /**
     * imageView and badgeImage share a type, so their order must match the subclass call.
     */
    protected OrderItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ImageView badgeImage, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.badgeImage = badgeImage;
        this.titleTextView = titleTextView;
    }

    /**
     * Supplies DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_common_small, root, attachToRoot, component);
    }

    /**
     * Can return null, because the constructor never sets dataModule, so it stays null until
     * something assigns it.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.CategoryDirectItem getDataModule() {
        return dataModule;
    }
}
