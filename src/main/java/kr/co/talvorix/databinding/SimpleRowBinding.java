/*
 * Inflates the srp_selected_filter layout into a binding holding an icon, a container and a title
 * view; it declares no variables.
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

public abstract class SimpleRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;

    public static SimpleRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot is the attach-to-parent flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Passes the layout id with the caller's parent, attach flag and component; the generic
        // return of inflateInternal types the result.
        return ViewDataBinding.inflateInternal(inflater, R.layout.srp_selected_filter, root, attachToRoot, dataBindingComponent);
    }

    /**
     * The icon comes before the container here, unlike ImageTextBinding3 and SimpleCardBinding, so
     * callers must follow this order.
     */
    protected SimpleRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, ConstraintLayout container, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
    }

}
