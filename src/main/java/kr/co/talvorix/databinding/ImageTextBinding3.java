/*
 * Holds the container, icon and title views of the brand_name_content_empty_vh layout; it declares
 * no variables.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    public static ImageTextBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot is the attach-to-parent flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates brand_name_content_empty_vh with the caller's parent, attach flag and component;
     * the result is typed by the generic return of inflateInternal.
     */
    public static ImageTextBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.brand_name_content_empty_vh, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Stores the three views in parameter order: container, icon, then title.
     */
    protected ImageTextBinding3(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ImageView iconImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}
