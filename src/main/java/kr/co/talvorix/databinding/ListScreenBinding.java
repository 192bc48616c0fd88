/*
 * Wires a list screen made of a root container, a frame-layout list container, a swipe-refresh
 * layout, two recycler views, an animation image and four included layouts, each with its own
 * child binding. No variable is bound here; the class forwards lifecycle, invalidation, pending
 * checks and execution to the four children. Each child is registered as a contained binding. A
 * whole-object change on any child, reported through onFieldChange with local id 0 to 3, sets one
 * dirty bit here so that a rebind is scheduled. executeBindings clears the flags and runs each
 * child's bindings.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ListScreenBinding extends RefreshListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total. Under the root (slot 0), the header and floating button includes go
        // to slots 4 and 5; under slot 1, the option and sibling-list includes go to slots 2 and
        // 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0
                    , new String[] {"include_header_cpp_lp", "floating_top_button"}
                    , new int[] {4,5}
                    , new int[] {kr.co.talvorix.R.layout.include_header_cpp_lp
                    ,kr.co.talvorix.R.layout.floating_top_button});
            INCLUDES.setIncludes(1
                    , new String[] {"include_srp_option", "include_header_cpp_lp_sibling_list"}
                    , new int[] {2,3}
                    , new int[] {kr.co.talvorix.R.layout.include_srp_option
                    ,kr.co.talvorix.R.layout.include_header_cpp_lp_sibling_list});
        sViewsWithIds = new SparseIntArray();
        // These four views have no expressions, so they are found by id and placed in slots 6 to
        // 9.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.sub_recycler_view, 8);
        sViewsWithIds.put(R.id.animation_image_view, 9);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout mListContainer;

    public ListScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds));
    }

    private ListScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 4 is the number of local field ids, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (kr.co.talvorix.databinding.ProfileCardBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (kr.co.talvorix.databinding.ImageOnlyBinding3) bindings[5]
            , (kr.co.talvorix.databinding.RecyclerDividerBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView) bindings[7]
            , (kr.co.talvorix.databinding.RecyclerPanelBinding) bindings[2]
            , (kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        );
        // Registers each child with this binding as its container, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        setContainedBinding(this.empty);
        this.container.setTag(null);
        // Slot 1 has no field in the superclass, so it is held privately here, and its tag is
        // cleared like the others.
        this.mListContainer = (android.widget.FrameLayout) bindings[1];
        this.mListContainer.setTag(null);
        setContainedBinding(this.loadingState);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, the whole-object change, is handled. Local ids 0 to 3 set bits 0x1, 0x4
     * (sibling list), 0x2 (this one) and 0x8, and invalidateAll uses 0x10.
     */
    private boolean onChangeHeaderCpp(kr.co.talvorix.databinding.ProfileCardBinding headerCpp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFloatingButton(kr.co.talvorix.databinding.ImageOnlyBinding3 floatingButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSiblingList(kr.co.talvorix.databinding.RecyclerDividerBinding siblingList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSrpOption(kr.co.talvorix.databinding.RecyclerPanelBinding srpOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are discarded without being examined; the only work here is running the
        // children.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Hands execution to each child in turn: loadingState, empty, header, footer.
        executeBindingsOn(loadingState);
        executeBindingsOn(empty);
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own bits are set or if any child has pending work; the
            // checks stop at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (empty.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x10, which drops any child-change bits, then invalidates each child
                // so that all four rebind as well.
                mDirtyFlags = 0x10L;
        }
        loadingState.invalidateAll();
        empty.invalidateAll();
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map in order to RecyclerPanelBinding, ProfileCardBinding,
        // RecyclerDividerBinding and ImageOnlyBinding3; each case casts the object to that type.
        switch (localFieldId) {
            case 0 :
                return onChangeSrpOption((kr.co.talvorix.databinding.RecyclerPanelBinding) object, fieldId);
            case 1 :
                return onChangeHeaderCpp((kr.co.talvorix.databinding.ProfileCardBinding) object, fieldId);
            case 2 :
                return onChangeSiblingList((kr.co.talvorix.databinding.RecyclerDividerBinding) object, fieldId);
            case 3 :
                return onChangeFloatingButton((kr.co.talvorix.databinding.ImageOnlyBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their observers follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
        empty.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

}
