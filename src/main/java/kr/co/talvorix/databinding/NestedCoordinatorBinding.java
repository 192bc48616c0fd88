/*
 * Binds a layout made of a custom coordinator root and one compose view, and holds no data
 * variables. Construction resolves the two views, and each rebind only clears the pending flag.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.view.custom.NestedCoordinatorLayout;

@SuppressWarnings("unchecked")
public class NestedCoordinatorBinding extends ComposeContainerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the compose view is found by id. The root comes from slot 0 and has its tag
        // cleared.
        sViewsWithIds.put(kr.co.talvorix.R.id.composeView, 1);
    }

    public NestedCoordinatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NestedCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (NestedCoordinatorLayout) bindings[0]
        );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable is stored, and every id is reported as set.
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Nothing is drawn from data, so a rebind only clears the flags. hasPendingBindings then
        // stays false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // 0x1: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
