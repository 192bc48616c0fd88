/*
 * Abstract binding for a search bar that exposes clear and search image buttons and a query
 * EditText, plus a SearchViewModel variable whose setter the concrete subclass implements. No
 * inflate helpers are declared here.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class SearchBarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView clearButton;
    @NonNull
    public final android.widget.ImageView searchButton;
    @NonNull
    public final android.widget.EditText queryInput;

    /**
     * Each view is stored once as a final field.
     */
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView clearButton
        , android.widget.ImageView searchButton
        , android.widget.EditText queryInput
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.queryInput = queryInput;
    }
    //variables
    protected kr.co.talvorix.ui.search.ui.SearchViewModel mViewModel;

    //methods
    public abstract void setViewModel(@Nullable kr.co.talvorix.ui.search.ui.SearchViewModel viewModel);

    /**
     * Returns the model kept in mViewModel, or null if none has been stored.
     */
    @androidx.annotation.Nullable
    public kr.co.talvorix.ui.search.ui.SearchViewModel getViewModel() {
        return mViewModel;
    }
}
