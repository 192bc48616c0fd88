/*
 * Holds the views of the recommend_keyword_list_vh layout, a TooltipButton, a ChipGroup, a
 * container and a title, together with a RecommendKeywordList view model. Subclasses supply the
 * views and implement setViewModel; the model field is protected and has no getter.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.keyword.RecommendKeywordList;
import kr.co.talvorix.common.ui.tooltip.TooltipButton;

public abstract class TooltipChipBinding extends ViewDataBinding {

    @NonNull
    public final TooltipButton tooltipButton;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected RecommendKeywordList viewModel;

    public static TooltipChipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot is the attach-to-parent flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TooltipChipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        // Inflates recommend_keyword_list_vh; the generic return of inflateInternal gives the
        // TooltipChipBinding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recommend_keyword_list_vh, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Stored in parameter order: tooltip button, chip group, container, then title.
     */
    protected TooltipChipBinding(Object bindingComponent, View root, int localFieldCount, TooltipButton tooltipButton, ChipGroup chipGroup, ConstraintLayout container, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.tooltipButton = tooltipButton;
        this.chipGroup = chipGroup;
        this.container = container;
        this.titleText = titleText;
    }

    /**
     * How the keyword list reaches the chips and title depends on the subclass.
     */
    public abstract void setViewModel(@Nullable RecommendKeywordList viewModel);

}
