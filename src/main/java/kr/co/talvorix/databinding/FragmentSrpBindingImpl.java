/*
 * Binds a layout whose root ConstraintLayout holds a header LinearLayout with an included options
 * panel, a ConstraintLayout, a CustomSwipeRefreshLayout, two recycler views, a ScrollView, footer
 * and bottom bar containers, and an included top button. No variables are declared. The class
 * places each view in the superclass and forwards invalidation, pending checks, the lifecycle
 * owner and binding passes to both included bindings. mDirtyFlags, guarded by this object's lock,
 * records this binding's own pending work.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.talvorix.R;

public class FragmentSrpBindingImpl extends SwipeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The options panel is included inside view 1 and fills slot 2. The top button is included
        // in the root and fills slot 10, the last of eleven, after the id-mapped views at 3 to 9.
        sIncludes.setIncludes(1
            , new String[] {"include_srp_option"}
            , new int[] {2}
            , new int[] {R.layout.include_srp_option});
        sIncludes.setIncludes(0
            , new String[] {"floating_top_button"}
            , new int[] {10}
            , new int[] {R.layout.floating_top_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.grid_recycler_view, 6);
        sViewsWithIds.put(R.id.scroll_container, 7);
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.bottom_bar, 9);
    }


    public FragmentSrpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSrpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (kr.co.talvorix.databinding.TopButtonBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (kr.co.talvorix.databinding.RecyclerPanelBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (kr.co.talvorix.view.custom.CustomSwipeRefreshLayout) bindings[4]
            );
        // These two views were located by their layout tags rather than ids, so the tags are
        // cleared after mapping.
        this.rootLayout.setTag(null);
        this.header.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. Assigning it drops 0x1 and 0x2, and each included
            // binding is invalidated so both rebind in the next pass.
            mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stays true while either included binding still has work, even after this binding's own
        // flags reach 0.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the method answers true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 each own one bit, set only for field id 0: local field 0 gives 0x1
        // and local field 1 gives 0x2. Any other combination returns false without a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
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
        // Each pass resets the flags, then runs the toolbarLayout binding before the emptyState
        // binding.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(emptyState);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
