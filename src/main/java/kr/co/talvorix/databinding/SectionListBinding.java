/*
 * Abstract binding for the ranking_brand_vh layout. It exposes header, content and footer
 * constraint layouts, a RecyclerView, two images, and title, subtitle and count texts, plus a
 * RankingBrandData item variable. The concrete subclass implements setItem. No getItem accessor is
 * declared here, so the protected mItem is reachable only from subclasses and the same package.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class SectionListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView countText;

    /**
     * Called once by the subclass with the nine views already located. The fields are final, so
     * the view set is fixed for this binding's lifetime, and _localFieldCount is handed to
     * ViewDataBinding to size its observed-field tracking.
     */
    protected SectionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
    //variables
    protected app.module.data.RankingBrandData mItem;

    //methods
    public abstract void setItem(@Nullable app.module.data.RankingBrandData item);

    /**
     * Uses DataBindingUtil's default component, null unless one was set app-wide, and defers to
     * the four-argument overload.
     */
    @NonNull
    public static SectionListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root may be null and only supplies layout params.
     */
    @NonNull
    public static SectionListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ranking_brand_vh, root, attachToRoot, bindingComponent);
    }
}
