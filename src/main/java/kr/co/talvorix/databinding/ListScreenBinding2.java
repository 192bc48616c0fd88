/*
 * Binds a layout holding a content container, three lists, one of them a
 * NestedScrollableHostRecyclerView, and a TextView, feeding six mapped views to
 * ScrollableListBinding. Ids from the static table fill slots 1 to 5, the root takes slot 0, and
 * the private constructor reorders the slots to match the base's parameters. No variable is kept
 * and no view value is written, so the dirty flag only tracks whether a rebind is pending.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ListScreenBinding2 extends ScrollableListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_tab_content, 1);
        sViewsWithIds.put(R.id.brand_tab_top_list, 2);
        sViewsWithIds.put(R.id.brand_tab_nested_list, 3);
        sViewsWithIds.put(R.id.brand_tab_bottom_list, 4);
        sViewsWithIds.put(R.id.brand_tab_empty, 5);
    }


    public ListScreenBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five registered ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 1, 4, 2, 3, 0, 5, so brand_tab_bottom_list (slot 4) precedes
        // brand_tab_top_list (slot 2); swapping two RecyclerView slots would still compile and run
        // but attach the wrong lists to the base fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (kr.co.talvorix.arklibrary.widget.ui.NestedScrollableHostRecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // rootLayout is a base field; its mapping tag is cleared before setRootTag links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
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
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
