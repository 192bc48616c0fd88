/*
 * Holds the three views of the image header layout and offers the ways to create a binding for it.
 * The views are the ConstraintLayout root, the banner ImageView and the cart count TextView. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the include_header_image layout
 * id; they differ only in parent, attach flag and component. bind wraps a view that is already
 * inflated instead. The fields are final and are set once through the constructor by the concrete
 * subclass, which decides which inflated view goes into each.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

/**
 * Image header (HeaderType.IMAGE_HEADER): banner image and the cart count.
 */
public abstract class IncludeHeaderImageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.ImageView bannerImage;

    @NonNull
    public final android.widget.TextView cartCountText;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and is passed
     * straight on to ViewDataBinding.
     */
    protected IncludeHeaderImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.ImageView bannerImage,
            android.widget.TextView cartCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.bannerImage = bannerImage;
        this.cartCountText = cartCountText;
    }

    @NonNull
    public static IncludeHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so any binding adapter that needs a component
        // gets the one set for the whole application.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeHeaderImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout id. It returns the binding class that the data
        // binding mapper registers for that id, typed as this class.
        return ViewDataBinding.<IncludeHeaderImageBinding>inflateInternal(inflater, R.layout.include_header_image, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false: the returned root is detached, and no container layout
        // params are applied to it.
        return ViewDataBinding.<IncludeHeaderImageBinding>inflateInternal(inflater, R.layout.include_header_image, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static IncludeHeaderImageBinding bind(@NonNull View view) {
        // Builds a binding over an existing view of this layout, using the default component,
        // instead of inflating a new tree.
        return (IncludeHeaderImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_header_image);
    }
}
