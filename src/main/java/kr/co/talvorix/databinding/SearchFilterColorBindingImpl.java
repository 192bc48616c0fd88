/*
 * Renders one SearchFilterColor as a color swatch with a title and a count. The background color
 * string drives the icon, the selected flag drives the label color and weight, and the count goes
 * to subLabel. setFilterColor and invalidateAll set dirty bits 0x1 and 0x2 and schedule a rebind.
 * executeBindings snapshots and clears the flags under the lock, derives every value from the
 * current filter color, then writes all views in one pass.
 */
package kr.co.talvorix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.R;
import kr.co.talvorix.data.module.SearchFilterColor;
import kr.co.talvorix.etc.ViewBindings;

public class SearchFilterColorBindingImpl extends SearchFilterColorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_color_extra_image, 4);
        // The extra image and the color view are found by id in slots 4 and 5; slots 0 to 3 are
        // the tagged root, icon, label and subLabel.
        sViewsWithIds.put(R.id.filter_color_view, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchFilterColorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchFilterColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the color view from slot 5 before the extra image from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
        );
        this.icon.setTag(null);
        this.label.setTag(null);
        this.subLabel.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 is the filter color variable; a value of another type throws ClassCastException,
        // and any other id returns false.
        if (6 == variableId) {
            setFilterColor((SearchFilterColor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterColor(SearchFilterColor filterColor) {
        this.mFilterColor = filterColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String filterColorBgColor = null;
        String filterColorCount = null;
        Drawable iconSrc = null;
        boolean filterColorSelected = false;
        boolean filterColorBgColorEqualsWhite = false;
        boolean filterColorBgColorNotNull = false;
        String filterColorTitle = null;
        int labelTextColor = 0;
        SearchFilterColor filterColor = this.mFilterColor;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null filter color, the title, count and bgColor stay null and selected
                // stays false, so the row is bound as unselected with iconSrc null.
                if (filterColor != null) {
                    // read filterColor.bgColor
                    filterColorBgColor = filterColor.getBgColor();
                    // read filterColor.title
                    filterColorTitle = filterColor.getTitle();
                    // read filterColor.selected
                    filterColorSelected = filterColor.isSelected();
                    // read filterColor.count
                    filterColorCount = filterColor.getCount();
                }


                if (filterColorSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }


                // read filterColor.bgColor != null
                filterColorBgColorNotNull = (filterColorBgColor) != (null);
            // label color depends on the selection state
            labelTextColor = getColorFromResource(label, filterColorSelected ? R.color.text_selected : R.color.text_unselected);
            if ((dirtyFlags & 0x3L) != 0) {
                if(filterColorBgColorNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // The equals call runs only for a non-null color, and the comparison is exact: "#ffffff"
        // matches, while "#FFFFFF" or "#fff" does not.
        if ((dirtyFlags & 0x20L) != 0 && filterColorBgColor != null) {
            // read filterColor.bgColor.equals("#ffffff")
            filterColorBgColorEqualsWhite = filterColorBgColor.equals("#ffffff");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Resets the flag when the color is null, because the comparison above was skipped in
            // that case.
            if (!filterColorBgColorNotNull) {
                    filterColorBgColorEqualsWhite = false;
            }
            // Example: bgColor "#ffffff" sets bits 0x20 and 0x80 and yields the filter_color_white
            // drawable; "#ff0000" sets 0x20 and 0x40 and leaves iconSrc null.
            if(filterColorBgColorEqualsWhite) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // a white swatch gets an extra drawable
            iconSrc = filterColorBgColorEqualsWhite ? AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.filter_color_white) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable, or null, is set on the icon before loadCircleFromHex runs on the same
            // view with the raw color string.
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconSrc);
            ViewBindings.loadCircleFromHex(this.icon, filterColorBgColor);
            TextViewBindingAdapter.setText(this.label, filterColorTitle);
            // Applies the color resolved earlier against the label's context; with a null filter
            // color it is text_unselected.
            this.label.setTextColor(labelTextColor);
            // label and subLabel get the same selected flag, so they change weight together.
            ViewBindings.setBoldIfSelected(this.label, filterColorSelected);
            TextViewBindingAdapter.setText(this.subLabel, filterColorCount);
            ViewBindings.setBoldIfSelected(this.subLabel, filterColorSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
