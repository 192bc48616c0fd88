/*
 * Wires a layout whose root contains an include_header_simple layout, held as includedBar, next to
 * a RecyclerView and an ArkAnimationImageView. It has no variables of its own and keeps the
 * included binding in step: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to includedBar. Changes reported by the included binding arrive
 * through onFieldChange as local field 0. They set bit 0 of mDirtyFlags, and the rebind that
 * follows runs the included binding's pending work.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView;

public class ContainedHeaderBindingImpl extends LayoutBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots are tracked. The include sits inside the view at index 0, and mapBindings
        // places its binding at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"include_header_simple"}
            , new int[] {1}
            , new int[] {R.layout.include_header_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.animationView, 3);
    }

    public ContainedHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContainedHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot, which holds the included binding once
        // setContainedBinding registers it below.
        super(bindingComponent, root, 1
            , (ImageTextBinding8) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (ArkAnimationImageView) bindings[3]
            );
        // Registers includedBar as local field 0 so its changes reach onFieldChange; this has to
        // follow super, which is where includedBar is assigned.
        setContainedBinding(this.includedBar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well makes its own views rebind, not only this layout's
        // flags.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onContainedChanged((ImageTextBinding8) object, fieldId);
        }
        return false;
    }
    private boolean onContainedChanged(ImageTextBinding8 containedBinding,
            int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                // Returning true tells ViewDataBinding that the change matters, so it requests a
                // rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushes the included binding's pending bindings as part of this pass; this layout has no
        // expressions of its own to evaluate.
        ViewDataBinding.executeBindingsOn(includedBar);
    }

    // bit 0: included header changed, bit 1: full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
