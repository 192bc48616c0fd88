/*
 * Exposes a header view, a label, a HorizontalScrollView and a LinearLayout from
 * srp_recommend_keyword_list, with no bound variables. Content is supplied by the caller after
 * inflating through the static methods.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ScrollChipBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final View header;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.HorizontalScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout tagList;

    /**
     * The parameter order is header, tagList, scrollView, label.
     */
    protected ScrollChipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View header
        , android.widget.LinearLayout tagList
        , android.widget.HorizontalScrollView scrollView
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.tagList = tagList;
        this.scrollView = scrollView;
        this.label = label;
    }
    // static methods

    public static ScrollChipBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ScrollChipBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Casts the binding of the inflated layout to this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.srp_recommend_keyword_list, root, attachToRoot, bindingComponent);
    }
}
