package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes a single RecyclerView (the indicator row included in big_banner_v5_vh). It declares no
 * variables and no inflate method.
 */
public abstract class RecyclerOnlyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
