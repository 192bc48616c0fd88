/*
 * Abstract binding for the outlet_recent_keyword_list_vh layout that holds a chip group, three
 * text views and a container, together with a RecentKeywordList item. A subclass supplies setItem
 * and fills the views from the item. The static inflate methods create the binding through the
 * data binding library, with inflate using the default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import app.keyword.RecentKeywordList;

public abstract class ChipGroupBinding2 extends ViewDataBinding {

    // components
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView subtitleView;

    // data
    @Nullable
    protected RecentKeywordList item;

    /**
     * The views come from the subclass, which finds them in the inflated layout; this class only
     * keeps them in final fields.
     */
    protected ChipGroupBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ChipGroup chipGroup,
            TextView titleView,
            ConstraintLayout container,
            TextView countView,
            TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.chipGroup = chipGroup;
        this.titleView = titleView;
        this.container = container;
        this.countView = countView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(@Nullable RecentKeywordList item);

    public static ChipGroupBinding2 inflate(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal returns whatever binding the library creates for this layout, so the
     * assignment to this type throws ClassCastException if that binding does not extend this
     * class.
     */
    public static ChipGroupBinding2 inflateWithComponent(LayoutInflater layoutInflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.outlet_recent_keyword_list_vh, container, attachToParent, bindingComponent);
    }
}
