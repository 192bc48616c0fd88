package kr.co.talvorix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for include_header_cpp_lp_sibling_list: a category grid (recyclerView) over a dim area
 * (contentView). Has no inflate helpers; only subclasses create it.
 */
public abstract class RecyclerDividerBinding extends ViewDataBinding {
    public final View contentView;
    public final RecyclerView recyclerView;

    protected RecyclerDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, View contentView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.recyclerView = recyclerView;
    }
}
