/*
 * Binds the main screen layout, which holds two included layouts as child bindings: a collapsing
 * header and a floating top button. The constructor registers both children with this parent.
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner all forward to both
 * children. Changes reported for the children arrive through onFieldChange as local field ids 0
 * and 1 and set bits 0 and 1 of mDirtyFlags. This binding binds no values of its own.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class MainScreenBinding extends MainScreenBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 7 is the slot count of the bindings array. setIncludes on slot 0 (the root) says the
        // two included layouts fill slots 1 and 2, with their names and layout resources listed in
        // that same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[] {"include_header_common", "floating_top_button"}
                , new int[] {1, 2}
                , new int[] {kr.co.talvorix.R.layout.include_header_common, kr.co.talvorix.R.layout.floating_top_button});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are the views found by id; together with slots 0 to 2 they fill the
        // seven-slot array.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.sub_recycler_view, 5);
        sViewsWithIds.put(R.id.animation_image, 6);
    }

    // bit 0: header changed, bit 1: floating button changed, bit 2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MainScreenBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields observed, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (kr.co.talvorix.databinding.CollapsingHeaderBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (kr.co.talvorix.databinding.FloatingTopButtonBaseBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView) bindings[4]
                , (kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
        // setContainedBinding ties each child to this parent binding, so the child's rebind
        // requests are routed through this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.floatingTopBinding);
        this.skeletonRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onHeaderChanged(kr.co.talvorix.databinding.CollapsingHeaderBinding headerBinding, int fieldId) {
        // Only field id 0 marks bit 0 and returns true to request a rebind. Any other id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            //noinspection SynchronizeOnNonFinalField
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onFloatingButtonChanged(kr.co.talvorix.databinding.FloatingTopButtonBaseBinding buttonBinding, int fieldId) {
        if (fieldId == 0) {
            //noinspection SynchronizeOnNonFinalField
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // The flags are cleared without being read. Header and button changes are handled by
            // running each child's own pending bindings below.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(floatingTopBinding);
    }
    @Override
    public void invalidateAll() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating both children as well makes them rebind fully on the next pass, not just
        // this parent.
        header.invalidateAll();
        floatingTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen, so a check before a
        // frame also sees child changes.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (floatingTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local id 0 is the header and 1 is the floating button, matching the onHeaderChanged and
        // onFloatingButtonChanged handlers. Other ids return false.
        switch (localFieldId) {
            case 0: {
                return onHeaderChanged((kr.co.talvorix.databinding.CollapsingHeaderBinding) object, fieldId);
            }
            case 1: {
                return onFloatingButtonChanged((kr.co.talvorix.databinding.FloatingTopButtonBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any lifecycle-aware observation in the included
        // layouts follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        floatingTopBinding.setLifecycleOwner(lifecycleOwner);
    }
}
