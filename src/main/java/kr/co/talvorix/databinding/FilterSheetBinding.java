/*
 * Abstract binding for a filter sheet that exposes a close button, title, reset and apply texts,
 * two constraint layouts and two recycler lists as public final fields, plus a
 * FilterBottomSheetViewModel variable. A subclass constructor supplies the views. setViewModel is
 * abstract, so only the concrete subclass decides how the model is stored and which views it
 * updates. No inflate helpers are declared, so instances come from the subclass or from
 * DataBindingUtil.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class FilterSheetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout optionsLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView optionsList;
    @NonNull
    public final android.widget.TextView resetText;
    @NonNull
    public final android.widget.TextView applyText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryList;

    /**
     * Views arrive already found in the inflated tree and are stored once, so they stay fixed for
     * the binding's life.
     */
    protected FilterSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout optionsLayout
        , androidx.recyclerview.widget.RecyclerView optionsList
        , android.widget.TextView resetText
        , android.widget.TextView applyText
        , androidx.recyclerview.widget.RecyclerView categoryList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.optionsLayout = optionsLayout;
        this.optionsList = optionsList;
        this.resetText = resetText;
        this.applyText = applyText;
        this.categoryList = categoryList;
    }
    //variables
    protected kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetViewModel mViewModel;

    //methods
    public abstract void setViewModel(@Nullable kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetViewModel viewModel);

    /**
     * Returns whatever was stored in mViewModel, which is null until a model has been set.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetViewModel getViewModel() {
        return mViewModel;
    }
}
