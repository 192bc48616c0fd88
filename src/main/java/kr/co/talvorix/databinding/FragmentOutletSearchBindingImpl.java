/*
 * Binds a LinearLayout root holding an included search header and a RecyclerView, and passes the
 * OutletSearchViewModel received through setItem on to the header's setViewModel. setItem stores
 * the model, sets a dirty bit and requests a rebind. executeBindings later clears the bits under
 * the lock, forwards the model when a relevant bit was set, then runs the header's own bindings.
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

public class FragmentOutletSearchBindingImpl extends OutletSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The header include is a direct child of the root, slot 0, and fills slot 1; the list
        // comes from the id table as slot 2.
        sIncludes.setIncludes(0
            , new String[] {"include_header_outlet_search"}
            , new int[] {1}
            , new int[] {R.layout.include_header_outlet_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }


    public FragmentOutletSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentOutletSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (kr.co.talvorix.databinding.OutletSearchBinding3) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The root was found by its tag, which is cleared now that mapBindings has finished.
        this.container.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable; any other id returns false and leaves mItem untouched.
        if (6 == variableId) {
            setItem((kr.co.talvorix.ui.outlet_search.ui.OutletSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.talvorix.ui.outlet_search.ui.OutletSearchViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed. OR-ing keeps any bits already pending, so the
            // next executeBindings sees every change since the last pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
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
        // Mask 0x6 covers bit 0x2 from setItem and bit 0x4 from invalidateAll. After a lone
        // onFieldChange bit 0x1, 0x1 & 0x6 is 0 and the header keeps its current model.
        kr.co.talvorix.ui.outlet_search.ui.OutletSearchViewModel item = this.mItem;
        // The header's search input binds to the same view model (its keyword state).
        if ((dirtyFlags & 0x6L) != 0) {
            this.header.setViewModel(item);
        }
        // Runs every pass, so the header's pending bindings are flushed even when the model was
        // not forwarded.
        executeBindingsOn(header);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
