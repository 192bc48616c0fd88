/*
 * Binds a layout of six grid images and four barriers, all found by resource id, and has no
 * variables or expressions to evaluate. The constructor maps eleven slots and passes them to the
 * base class in its field order, which differs from slot order: for example, slot 4 goes in as the
 * second argument and slot 2 goes in last. Apart from this, the binding only tracks one dirty bit,
 * which invalidateAll sets and executeBindings clears without changing any view.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class BarrierImageBinding extends BadgeGridBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings uses only the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_image_1, 1);
        sViewsWithIds.put(R.id.grid_barrier_1, 2);
        sViewsWithIds.put(R.id.grid_image_2, 3);
        sViewsWithIds.put(R.id.grid_barrier_2, 4);
        sViewsWithIds.put(R.id.grid_image_3, 5);
        sViewsWithIds.put(R.id.grid_barrier_3, 6);
        sViewsWithIds.put(R.id.grid_image_4, 7);
        sViewsWithIds.put(R.id.grid_barrier_4, 8);
        sViewsWithIds.put(R.id.grid_image_5, 9);
        sViewsWithIds.put(R.id.grid_image_6, 10);
    }

    public BarrierImageBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root in 0 and the ten id-mapped views in 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BarrierImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Barrier) bindings[4]
            , (Barrier) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (Barrier) bindings[8]
            , (Barrier) bindings[2]
            );
        // Clearing the root's tag removes the marker mapBindings used to find it. setRootTag then
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing the all-ones start value.
                // hasPendingBindings reports true until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
