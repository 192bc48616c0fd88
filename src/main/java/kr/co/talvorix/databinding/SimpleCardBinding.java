/*
 * Inflates the simple_card layout into a binding holding its container, icon and title views; it
 * declares no variables.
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

public abstract class SimpleCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;

    /**
     * content is passed on as the attachToRoot argument, together with the default component from
     * DataBindingUtil.
     */
    public static SimpleCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean content) {
        return inflate(inflater, root, content, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean content, Object dataBindingComponent) {
        // The cast matches the layout's binding class; if simple_card is bound to another class,
        // it throws ClassCastException.
        return (SimpleCardBinding) ViewDataBinding.inflateInternal(inflater, kr.co.talvorix.R.layout.simple_card, root, content, dataBindingComponent);
    }

    /**
     * Stored in parameter order: container, icon, then title.
     */
    protected SimpleCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, ImageView iconImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}
