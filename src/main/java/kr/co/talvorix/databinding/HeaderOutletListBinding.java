/*
 * Binds a list layout whose root directly includes two layouts, an outlet header and a floating
 * top button, next to a swipe-refresh container, recycler view and loading image found by resource
 * id. The public constructor fills a six-slot array through mapBindings, and the private
 * constructor passes it to the base class in that class's field order. The binding has no
 * variables of its own: executeBindings clears its flags and runs the header and then the
 * top-button binding. invalidateAll, hasPendingBindings and setLifecycleOwner each reach both
 * included bindings, so the three stay in step.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView;

public class HeaderOutletListBinding extends ProductListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root 0, the two included bindings 1 and 2, and the id-mapped views 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both layouts sit directly under the root, slot 0, with the header binding in slot 1 and
        // the top-button binding in slot 2.
        sIncludes.setIncludes(0, 
            new String[]{"include_header_outlet_common", "floating_top_button"},
            new int[]{1, 2},
            new int[] {R.layout.include_header_outlet_common, R.layout.floating_top_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.loading_image_view, 5);
    }

    public HeaderOutletListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderOutletListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids, 0 for the header and 1 for the top button, as
        // used in onFieldChange.
        super(bindingComponent, root, 2
            , (HeaderOutletBinding) bindings[1]
            , (FloatingTopButtonBaseBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (OrientationAwareRecyclerView) bindings[4]
            , (ArkAnimationImageView) bindings[5]
            , (SwipeRefreshLayout) bindings[3]
            );
        // Marking both included bindings as contained sends their rebind requests through this
        // binding.
        setContainedBinding(this.header);
        setContainedBinding(this.floating);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit, 0x4, is set, which replaces the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included bindings too means a full rebind also refreshes the views they
        // own.
        header.invalidateAll();
        floating.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in either included binding counts, even when this binding's own flags
        // are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (floating.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings share this owner, so anything they observe follows the same
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
        floating.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderOutlet((HeaderOutletBinding) object, fieldId);
            case 1 :
                return onChangeFloatingTopButton((FloatingTopButtonBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderOutlet(HeaderOutletBinding headerOutlet, int fieldId) {
        // Only field id 0, a change to the included binding as a whole, sets bit 0 and returns
        // true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFloatingTopButton(FloatingTopButtonBaseBinding floatingTopButton, int fieldId) {
        // Same rule as the header: field id 0 sets bit 1, and any other id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because no expression here depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(floating);
    }
    // bit 0: header outlet changed, bit 1: floating top button changed, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
