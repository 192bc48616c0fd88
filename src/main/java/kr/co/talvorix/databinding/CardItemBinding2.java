/*
 * Abstract binding for a keyword card that shows a title and subtitle inside a MaterialCardView
 * and binds a RapidRiseKeywordItem. The static inflate methods build
 * R.layout.item_rapid_rise_keyword through ViewDataBinding.inflateInternal and return the binding
 * for it. The concrete type that comes back supplies setViewModel.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.keyword.RapidRiseKeywordItem;

import kr.co.talvorix.R;

public abstract class CardItemBinding2 extends ViewDataBinding {
    // variables
    @Bindable
    protected RapidRiseKeywordItem mViewModel;
    // views
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected CardItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardView
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * This shorter overload passes along the default DataBindingComponent registered with
     * DataBindingUtil.
     */
    public static CardItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot has LayoutInflater meaning: when true, the inflated view is added to root; when
     * false, root only supplies layout parameters.
     */
    public static CardItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rapid_rise_keyword, root, attachToRoot, bindingComponent);
    }
    public abstract void setViewModel(@Nullable RapidRiseKeywordItem viewModel);
}
