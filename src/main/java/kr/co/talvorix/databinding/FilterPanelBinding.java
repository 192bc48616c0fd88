/*
 * Data binding for the access_privilege_info_view layout, exposing fourteen views: four
 * ConstraintLayouts, six TextViews, three ImageViews and one divider View. Both inflate overloads
 * end in ViewDataBinding.inflateInternal with that layout id. A subclass uses the protected
 * constructor to hand over the resolved views.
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

import kr.co.talvorix.R;

public abstract class FilterPanelBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;
    public final ImageView closeImageView;
    public final TextView countTextView;
    public final View dividerView;
    public final ConstraintLayout filterLayout;
    public final ConstraintLayout filterListLayout;
    public final TextView footerTextView;
    public final ImageView iconImageView;
    public final ImageView resetImageView;
    public final TextView selectedTextView;
    public final ConstraintLayout sortLayout;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView applyTextView;

    /**
     * Arguments follow this order, not the field order: title, apply, filter list, close, count,
     * divider, sort, filter, reset, selected, bottom, icon, subtitle, footer. There are six
     * TextViews, four ConstraintLayouts and three ImageViews, so a swap within one type still
     * compiles and binds the wrong view to a field. Subclass calls must match this list exactly.
     */
    protected FilterPanelBinding(Object bindingComponent, View root, int localFieldCount, TextView titleTextView, TextView applyTextView, ConstraintLayout filterListLayout, ImageView closeImageView, TextView countTextView, View dividerView, ConstraintLayout sortLayout, ConstraintLayout filterLayout, ImageView resetImageView, TextView selectedTextView, ConstraintLayout bottomLayout, ImageView iconImageView, TextView subtitleTextView, TextView footerTextView) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.applyTextView = applyTextView;
        this.filterListLayout = filterListLayout;
        this.closeImageView = closeImageView;
        this.countTextView = countTextView;
        this.dividerView = dividerView;
        this.sortLayout = sortLayout;
        this.filterLayout = filterLayout;
        this.resetImageView = resetImageView;
        this.selectedTextView = selectedTextView;
        this.bottomLayout = bottomLayout;
        this.iconImageView = iconImageView;
        this.subtitleTextView = subtitleTextView;
        this.footerTextView = footerTextView;
    }

    /**
     * Delegates with the default component from DataBindingUtil.
     */
    public static FilterPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FilterPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.access_privilege_info_view, root, attachToRoot, component);
    }
}
