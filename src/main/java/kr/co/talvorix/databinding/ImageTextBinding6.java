/*
 * Abstract binding for the srp_filter_title layout holding an image, a container and a title text,
 * together with a FilterTitleModel item. A subclass implements setItem to store the item and
 * update the views, and getItem returns the stored item, which is null until set. The static
 * inflate methods build the binding through the data binding library.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.data.module.FilterTitleModel;

public abstract class ImageTextBinding6 extends ViewDataBinding {

    // components
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;

    // data
    @Nullable
    protected FilterTitleModel item;

    protected ImageTextBinding6(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView imageView,
            ConstraintLayout container,
            TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
    }

    public abstract void setItem(@Nullable FilterTitleModel item);
    public @Nullable FilterTitleModel getItem() { return item; }

    public static ImageTextBinding6 inflate(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A bindingComponent other than the default lets binding adapters that are instance methods be
     * taken from that component.
     */
    public static ImageTextBinding6 inflateWithComponent(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.srp_filter_title, container, attachToParent, bindingComponent);
    }
}
