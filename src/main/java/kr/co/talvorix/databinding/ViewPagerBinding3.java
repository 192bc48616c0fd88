/*
 * Looks up a brand pick thumbnail list and pager inside a ConstraintLayout root and passes them to
 * PagerListBinding3, together with a BrandPickV2Data item. setItem stores the item, sets dirty bit
 * 0x1, announces property 6 and schedules a rebind; invalidateAll sets 0x2. executeBindings clears
 * the flags and sets no view content.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ViewPagerBinding3 extends PagerListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The thumbnails get slot 1 and the pager slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.brand_pick_thumbnails, 1);
        sViewsWithIds.put(R.id.brand_pick_pager, 2);
    }


    public ViewPagerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes pager, root and thumbnails in that order, so the slots are
        // passed as 2, 0, 1. Any other order would fail the casts.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // rootLayout is the slot 0 root just passed up; its tag is cleared before setRootTag
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit; 0x1 is reserved for the item.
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
        // Only id 6 is accepted; a value of another type throws ClassCastException at the cast.
        if (6 == variableId) {
            setItem((kr.co.talvorix.data.module.BrandPickV2Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.talvorix.data.module.BrandPickV2Data item) {
        this.mItem = item;
        synchronized(this) {
            // ORs so that a pending 0x2 stays set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings instead of running it now.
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
            // After this reset, hasPendingBindings returns false until the next setItem or
            // invalidateAll.
            mDirtyFlags = 0;
        }
        kr.co.talvorix.data.module.BrandPickV2Data item = this.mItem;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
