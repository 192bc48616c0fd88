/*
 * Binds a layout whose root ConstraintLayout holds a header LinearLayout with an included options
 * panel, a CustomSwipeRefreshLayout, two recycler views, footer and bottom containers, and an
 * included floating top button. There are no variables. The class places each view in the
 * superclass and keeps the two included bindings in step with its own invalidation, pending
 * checks, lifecycle owner and binding passes. mDirtyFlags, guarded by this object's lock, records
 * this binding's pending work.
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

public class FragmentOutletSrpBindingImpl extends ListRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The options panel is included inside view 1 and fills slot 2. The floating button is
        // included directly in the root and fills slot 8, the last of nine, after the five
        // id-mapped views at 3 to 7.
        sIncludes.setIncludes(1
            , new String[] {"include_srp_option"}
            , new int[] {2}
            , new int[] {R.layout.include_srp_option});
        sIncludes.setIncludes(0
            , new String[] {"floating_top_button"}
            , new int[] {8}
            , new int[] {R.layout.floating_top_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.orientation_recycler_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.footer_layout, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
    }


    public FragmentOutletSrpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentOutletSrpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (kr.co.talvorix.databinding.ImageOnlyBinding3) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView) bindings[4]
            , (kr.co.talvorix.databinding.RecyclerPanelBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (kr.co.talvorix.view.custom.CustomSwipeRefreshLayout) bindings[3]
            );
        // Both views were found through their layout tags rather than ids, so those tags are
        // cleared once mapping is done.
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.loadingView);
        setContainedBinding(this.emptyView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces pending bits with the full-rebind bit, and each included
            // binding is invalidated so it rebinds in the same pass.
            mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while either included binding still has work, even if this binding's own flags are
        // zero.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; every id gets true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are two local fields, matching the count of 2 passed to the superclass. Field id 0
        // on local field 1 sets 0x2, so flags of 0x4 become 0x6. Other field ids return false and
        // leave the flags as they were.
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
        // loadingView's pending bindings run before emptyView's on each pass.
        executeBindingsOn(loadingView);
        executeBindingsOn(emptyView);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
