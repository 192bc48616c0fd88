/*
 * Binds a root ConstraintLayout that holds a ViewPager2 and an included include_indicator_bar
 * layout. The included layout is exposed as the header binding of type DividerBinding2.
 * Invalidation, pending checks, the lifecycle owner and binding passes are all forwarded to the
 * header, so calling them on this binding keeps both in step. The binding has no variables of its
 * own. A change reported by the header on local field 0 with property id 0 only raises bit 0x1.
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

public class IndicatorPagerBinding extends PagerBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include is declared under root element 0 and lands in slot 2. The pager takes slot
        // 1, which gives the three slots mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"include_indicator_bar"}
            , new int[] {2}
            , new int[] {R.layout.include_indicator_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IndicatorPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IndicatorPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the header, and the included binding is cast from slot
        // 2.
        super(bindingComponent, root, 1
            , (kr.co.talvorix.databinding.DividerBinding2) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the header to this binding as a child binding.
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation, and 0x1 is raised by header changes. Invalidating the
            // header as well makes the next pass redo it too.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the included layout's LiveData observers the same owner as this
        // binding.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only property id 0 from the header marks this binding dirty. Other ids return
                // false and request nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        // The header's pass runs every time this binding executes, whatever the flag snapshot
        // holds.
        executeBindingsOn(header);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
