/*
 * Inflates the layout R.layout.tooltip_layout and exposes its title TextView and FrameLayout as
 * final fields. The three-argument inflate forwards to the four-argument one, which hands the work
 * to ViewDataBinding.inflateInternal.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BannerFrameBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.FrameLayout frame;

    protected BannerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.widget.FrameLayout frame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.frame = frame;
    }

    @NonNull
    public static BannerFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default binding component, so a caller that has no component
        // gets the same result as one passing it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root, and root may be null when
        // the caller attaches the view itself later.
        return ViewDataBinding.<BannerFrameBinding>inflateInternal(inflater, R.layout.tooltip_layout, root, attachToRoot, bindingComponent);
    }

}
