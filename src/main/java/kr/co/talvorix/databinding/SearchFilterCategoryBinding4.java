/*
 * Concrete binding that shows a SearchFilterCategory's title and count in two text views.
 * setCategory stores the category, marks dirty bit 0x1 and schedules a rebind. executeBindings
 * reads both strings and sets them, leaving the image views and the plain view untouched. Dirty
 * bits are read and reset under the instance lock.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class SearchFilterCategoryBinding4 extends CategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no bound expression are found by id instead of by tag: the two images and the
        // plain view land in slots 3, 4 and 5 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_image, 3);
        sViewsWithIds.put(R.id.category_second_image, 4);
        sViewsWithIds.put(R.id.category_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchFilterCategoryBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root layout, 1 and 2 are the tagged text views, and 3 to 5
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchFilterCategoryBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Tags are cleared only on the two texts and the root; the images and the plain view keep
        // whatever tag they have.
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first bind is queued with no category, so both texts are set to null until
        // setCategory is called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only accepted variable. Other ids return false, and a value that is not a
        // SearchFilterCategory throws ClassCastException.
        if (6 == variableId) {
            setCategory((kr.co.talvorix.data.module.SearchFilterCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable kr.co.talvorix.data.module.SearchFilterCategory category) {
        this.mCategory = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are told about id 6 before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits together under the lock keeps a setCategory that races
            // with binding from being lost: its bit lands after the reset and triggers another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String categoryCount = null;
        java.lang.String categoryTitle = null;
        kr.co.talvorix.data.module.SearchFilterCategory category = this.mCategory;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both getters are read only for a non-null category; otherwise title and count
                // stay null.
                if (category != null) {
                    // read category.title
                    categoryTitle = category.getTitle();
                    // read category.count
                    categoryCount = category.getCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, categoryTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, categoryCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
