/*
 * Abstract data binding holding a RecyclerView, a root ConstraintLayout, a divider View and a
 * title, with no inflate method.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
    public final View divider;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView titleTextView;

    /**
     * The order is recycler, root, divider, title. divider is typed as plain View, so the compiler
     * accepts any view there, including the root layout.
     */
    protected RecyclerPanelBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ConstraintLayout rootLayout, View divider, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleTextView = titleTextView;
    }
}
