/*
 * Data binding for the category_item_page_module_v2_vh layout: a root ConstraintLayout, an image,
 * a title and two RecyclerViews. Both inflate overloads go through
 * ViewDataBinding.inflateInternal, and the three-argument one supplies DataBindingUtil's default
 * component.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;

public abstract class ListContainerBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final RecyclerView secondRecyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView titleTextView;

    /**
     * The two RecyclerViews share a type, so recyclerView must be passed before
     * secondRecyclerView. Reversing them compiles but swaps which list each field refers to.
     */
    protected ListContainerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView imageView, TextView titleTextView, RecyclerView recyclerView, RecyclerView secondRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    public static ListContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    public static ListContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.category_item_page_module_v2_vh, root, attachToRoot, component);
    }
}
