/*
 * Abstract binding for the exhibition_module_t1_vh layout, exposing a thumbnail, a second image, a
 * recycler list, title and subtitle texts and the root constraint layout, plus an ExhibitionT1Data
 * item variable. The concrete subclass implements setItem and fills mItem, and getItem reads it
 * back. The inflate pair creates instances from the layout resource.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class ImageListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Called once by the subclass with views it located; the six view fields are final and
     * non-null from here on.
     */
    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView thumbnail
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    //variables
    protected app.module.data.ExhibitionT1Data mItem;

    //methods
    public abstract void setItem(@Nullable app.module.data.ExhibitionT1Data item);

    /**
     * Delegates with the default component from DataBindingUtil, so callers without a custom
     * binding component need not pass one.
     */
    @NonNull
    public static ImageListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id is fixed here; root may be null when attachToRoot is false.
     */
    @NonNull
    public static ImageListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.exhibition_module_t1_vh, root, attachToRoot, bindingComponent);
    }

    /**
     * Plain accessor that does not trigger a rebind and returns null before any item is set.
     */
    @androidx.annotation.Nullable
    public app.module.data.ExhibitionT1Data getItem() {
        return mItem;
    }
}
