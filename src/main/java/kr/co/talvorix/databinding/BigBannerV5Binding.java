/*
 * Declares the views and the single data variable of a layout built from a pager and four included
 * sub-layouts, each exposed as its own binding. Callers create it with the static inflate methods,
 * which build the binding for the big_banner_v5_vh layout, and then pass a BigBannerV5Data to
 * setData. A subclass implements setData, and getData returns whatever that subclass has stored in
 * bannerData.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BigBannerV5Binding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final kr.co.talvorix.databinding.OptionPanelBinding bodyLayout;
    @NonNull
    public final kr.co.talvorix.databinding.RecyclerOnlyBinding footerLayout;
    @NonNull
    public final kr.co.talvorix.databinding.DividerBinding2 headerLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final kr.co.talvorix.databinding.ThumbnailInfoBinding thumbnailLayout;
    // variables
    @Nullable
    protected kr.co.talvorix.data.module.v2.BigBannerV5Data bannerData;

    /**
     * The parameter order differs from the field order, so a subclass must pass the included
     * bindings as header, body, footer, thumbnail, followed by the pager.
     */
    protected BigBannerV5Binding(Object _bindingComponent, View _root, int _localFieldCount
        , kr.co.talvorix.databinding.DividerBinding2 headerLayout
        , kr.co.talvorix.databinding.OptionPanelBinding bodyLayout
        , kr.co.talvorix.databinding.RecyclerOnlyBinding footerLayout
        , kr.co.talvorix.databinding.ThumbnailInfoBinding thumbnailLayout
        , androidx.viewpager2.widget.ViewPager2 pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.pager = pager;
        this.thumbnailLayout = thumbnailLayout;
    }
    // static methods

    public static BigBannerV5Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component, which
        // is null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BigBannerV5Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.big_banner_v5_vh, root, attachToRoot, bindingComponent);
    }

    /**
     * Left to the subclass, which decides how a new value, including null, is applied to the
     * views.
     */
    public abstract void setData(@Nullable kr.co.talvorix.data.module.v2.BigBannerV5Data bannerData);

    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.v2.BigBannerV5Data getData() {
        // The field is null until a subclass stores a value in it.
        return bannerData;
    }
}
