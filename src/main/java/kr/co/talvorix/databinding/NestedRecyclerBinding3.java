/*
 * Collects the views of trend_keyword_page_vh: two containers, two text views, two RecyclerViews
 * and a NestedScrollableHostRecyclerView. It binds no variables, so lists and text are filled by
 * the code that inflates it through the static methods. The constructor only stores the views it
 * is given; the subclass resolves them from the layout.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class NestedRecyclerBinding3 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView firstList;
    @NonNull
    public final kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostRecyclerView nestedList;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondList;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topContainer;

    /**
     * The seven views come as bottom container, top container, first list, second list, nested
     * list, first text, second text; this differs from the field order, so a subclass must follow
     * the parameter list exactly.
     */
    protected NestedRecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout bottomContainer
        , androidx.constraintlayout.widget.ConstraintLayout topContainer
        , androidx.recyclerview.widget.RecyclerView firstList
        , androidx.recyclerview.widget.RecyclerView secondList
        , kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostRecyclerView nestedList
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.firstList = firstList;
        this.nestedList = nestedList;
        this.secondText = secondText;
        this.firstText = firstText;
        this.secondList = secondList;
        this.topContainer = topContainer;
    }
    // static methods

    public static NestedRecyclerBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NestedRecyclerBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates trend_keyword_page_vh and casts the result to this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.trend_keyword_page_vh, root, attachToRoot, bindingComponent);
    }
}
