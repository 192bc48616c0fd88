/*
 * Binds a category row layout to a LeftMenuCategoryItemL1 and writes its titleEn into nameText and
 * its titleKo into countText. A value passed through setVariable or setCategoryData sets dirty bit
 * 0x1 and requests a rebind. executeBindings copies and clears the bits under the object's lock;
 * if 0x1 or the full-refresh bit 0x2 is set, it reads both titles and writes them. The constructor
 * maps five views, clears the tags on the three bound ones and calls invalidateAll so the first
 * pass writes both texts.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CategoryHomeItemBindingImpl extends CategoryHomeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // views with ids but without binding expressions, mapped to their binding index
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image and the divider are found by id; indexes 0 to 2 are the container and the
        // two text views whose tags the constructor clears.
        sViewsWithIds.put(kr.co.talvorix.R.id.categoryImage, 3);
        sViewsWithIds.put(kr.co.talvorix.R.id.divider, 4);
    }

    public CategoryHomeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryHomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts follows the superclass constructor, so index 4 is the divider
        // and index 0 the container, which is the root here instead of a separate mboundView0
        // field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, so the next pass writes both texts whatever
                // the data bit says.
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
        // Any id other than 6 returns false without touching the binding.
        if (6 == variableId) {
            setCategoryData((kr.co.talvorix.ui.category_home.data.LeftMenuCategoryItemL1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryData(@Nullable kr.co.talvorix.ui.category_home.data.LeftMenuCategoryItemL1 categoryData) {
        this.mCategoryData = categoryData;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so a data change cannot cancel a full refresh.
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
            // Copying and zeroing the flags under the lock lets a setter that runs during this
            // pass schedule another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryDataTitleEn = null;
        java.lang.String categoryDataTitleKo = null;
        kr.co.talvorix.ui.category_home.data.LeftMenuCategoryItemL1 categoryData = this.mCategoryData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null categoryData, both titles stay null and are passed to the text
                // adapter as null.
                if (categoryData != null) {
                    // read categoryData.titleEn
                    categoryDataTitleEn = categoryData.getTitleEn();
                    // read categoryData.titleKo
                    categoryDataTitleKo = categoryData.getTitleKo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing does not follow the names: titleEn goes to nameText and titleKo goes to
            // countText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryDataTitleEn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, categoryDataTitleKo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryData
        flag 1 (0x2L): null
    flag mapping end*/
}
