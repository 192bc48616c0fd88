/*
 * Binds a row made of a title TextView, a divider and an indicator view under a ConstraintLayout
 * root to one LeftMenuCategoryGroupItem. setVariable or setCategory stores the item, raises bit
 * 0x1 and requests a rebind, and invalidateAll uses bit 0x2. executeBindings snapshots and clears
 * the bits under the lock. It then copies the item's title into the TextView and uses its flag to
 * select the title and show the indicator.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemLeftMenuCategoryGroupItemBindingImpl extends CategoryItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts each listed id into the slot given here, and the root takes slot 0. The
        // count of 4 passed below therefore covers the root plus these three children.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }

    public ItemLeftMenuCategoryGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemLeftMenuCategoryGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the superclass parameter order: title, root, divider,
        // indicator.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only property id 6 is accepted, and the cast throws ClassCastException if an object of
        // another type arrives under that id.
        if (6 == variableId) {
            setCategory((kr.co.talvorix.ui.category_home.data.LeftMenuCategoryGroupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable kr.co.talvorix.ui.category_home.data.LeftMenuCategoryGroupItem category) {
        this.mCategory = category;
        synchronized(this) {
            // The bit is raised under the lock so it cannot be lost while executeBindings is
            // clearing the flags on another thread.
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
        kr.co.talvorix.ui.category_home.data.LeftMenuCategoryGroupItem category = this.mCategory;
        // Mask 0x3 covers both the category bit and the invalidateAll bit, so the first rebind
        // after construction runs even if no category was ever set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, category != null ? category.getTitle() : null);
            this.title.setSelected(category != null && category.getFlag());
            // A null category or a false flag gives INVISIBLE, which keeps the indicator's space
            // in the layout. For example, flag true gives VISIBLE and a selected title.
            this.indicator.setVisibility(category != null && category.getFlag() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
