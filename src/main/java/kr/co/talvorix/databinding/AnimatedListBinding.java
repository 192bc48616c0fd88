/*
 * Abstract binding base that holds four views from its layout (a DualIconBinding toolbar, a
 * RecyclerView, an ArkAnimationImageView and the root ConstraintLayout) as public final fields,
 * plus a bindable ContentsViewModel. A concrete subclass supplies setViewModel, and getViewModel
 * reads back the protected field.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;

import contents.ContentsViewModel;

/**
 * Base binding holding a ContentsViewModel view model. It declares no inflate method.
 */
public abstract class AnimatedListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ContentsViewModel mViewModel;
    // views
    @NonNull
    public final DualIconBinding toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ArkAnimationImageView animationView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A subclass passes in view references it has already resolved, and the constructor stores
     * each one after the superclass has set up the root view and the count of observed local
     * fields.
     */
    protected AnimatedListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DualIconBinding toolbar
        , RecyclerView recyclerView
        , ArkAnimationImageView animationView
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.animationView = animationView;
        this.rootLayout = rootLayout;
    }
    /**
     * getViewModel returns only what sits in mViewModel, so an implementation must write that
     * field here for the getter to see the new value.
     */
    public abstract void setViewModel(@Nullable ContentsViewModel viewModel);

    @androidx.annotation.Nullable
    public contents.ContentsViewModel getViewModel() {
        return mViewModel;
    }
}
