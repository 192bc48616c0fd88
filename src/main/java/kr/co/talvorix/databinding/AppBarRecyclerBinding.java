/*
 * Binds a layout whose root holds two included layouts, a header image inside the app bar and a
 * floating top button, plus a coordinator, swipe-refresh container, recycler view and loading
 * image found by resource id. The public constructor has mapBindings fill an eight-slot array, and
 * the private constructor passes it to the base class in that class's field order. The binding has
 * no variables of its own, so executeBindings only clears its flags and then runs the two included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each reach both included
 * bindings, which keeps them in step with this one.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;
import kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView;

public class AppBarRecyclerBinding extends AppBarRecyclerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: root 0, app bar 1, header include 2, top-button include 3, and the
        // id-mapped views 4 to 7 below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The top-button layout is included directly under the root, slot 0, and its binding is
        // placed in slot 3.
        sIncludes.setIncludes(0, 
            new String[]{"floating_top_button"},
            new int[]{3},
            new int[] {R.layout.floating_top_button});
        // The header-image layout is included under the view in slot 1, the app bar, not under the
        // root, and its binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[]{"include_header_image"},
            new int[]{2},
            new int[] {R.layout.include_header_image});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.loading_image_view, 7);
    }

    public AppBarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppBarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids watched, one for each included binding, matching
        // the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[1]
            , (IncludeHeaderImageBinding) bindings[2]
            , (CoordinatorLayout) bindings[4]
            , (FloatingTopButtonBaseBinding) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (OrientationAwareRecyclerView) bindings[6]
            , (ArkAnimationImageView) bindings[7]
            , (SwipeRefreshLayout) bindings[5]
            );
        this.appBarLayout.setTag(null);
        // Registering each included binding as contained sends its rebind requests through this
        // binding instead of scheduling them on their own.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.floatingTopLayout);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit, 0x4, is set, which replaces the all-ones value the
                // field starts with.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated as well, so a full rebind here also refreshes
        // every view they own.
        headerLayout.invalidateAll();
        floatingTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, even when this binding's own flags are
        // zero.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (floatingTopLayout.hasPendingBindings()) {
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
        // Each included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        headerLayout.setLifecycleOwner(lifecycleOwner);
        floatingTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderImage((IncludeHeaderImageBinding) object, fieldId);
            case 1 :
                return onChangeFloatingTopButton((FloatingTopButtonBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderImage(IncludeHeaderImageBinding headerImage, int fieldId) {
        // Field id 0 means the included binding as a whole changed; any other field id returns
        // false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFloatingTopButton(FloatingTopButtonBaseBinding floatingTopButton, int fieldId) {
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
        synchronized(this) {
            // The flags are cleared without being read, because this binding evaluates nothing
            // itself; the bits only serve hasPendingBindings.
            mDirtyFlags = 0;
        }
        // Both included bindings run inside this pass, header first, after this binding's flags
        // are cleared.
        executeBindingsOn(headerLayout);
        executeBindingsOn(floatingTopLayout);
    }
    // bit 0: header image changed, bit 1: floating top button changed, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
