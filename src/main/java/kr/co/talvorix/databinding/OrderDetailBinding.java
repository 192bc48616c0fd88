/*
 * Data binding for the item_exhibition layout, presenting an ExhibitionItem through an image plus
 * title and price text. Subclasses implement setOrderModule. The protected orderModule field
 * starts null and has no getter here.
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
import kr.co.talvorix.data.module.ExhibitionItem;

public abstract class OrderDetailBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected ExhibitionItem orderModule;
    public final TextView priceTextView;
    public final TextView titleTextView;

    public abstract void setOrderModule(ExhibitionItem orderModule);

    /**
     * titleTextView comes before priceTextView. Both are TextViews, so reversing them compiles but
     * shows each text in the other's view.
     */
    protected OrderDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleTextView, TextView priceTextView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.priceTextView = priceTextView;
    }

    /**
     * Same as the four-argument form, with the default component from DataBindingUtil.
     */
    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_exhibition, root, attachToRoot, component);
    }
}
