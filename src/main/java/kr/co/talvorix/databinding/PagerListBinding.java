/*
 * Binds a layout with a ViewPager2 and a RecyclerView under a ConstraintLayout root. With no
 * variables and no observed fields, a binding pass has nothing to write. The dirty flag only
 * records a pending pass: invalidateAll sets it and executeBindings clears it.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class PagerListBinding extends RecyclerPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager sits at slot 1 and the recycler at slot 2 of the three-slot array; slot 0 is
        // the root.
        sViewsWithIds.put(kr.co.talvorix.R.id.pager_list_pager, 1);
        sViewsWithIds.put(kr.co.talvorix.R.id.pager_list_recycler, 2);
    }

    public PagerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PagerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the recycler first and the pager second, the reverse of their slot
        // order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (ViewPager2) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no variables that could mark a partial change.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; the views are left as they are.
            this.mDirtyFlags = 0L;
        }
    }

}
