/*
 * Binds a row with an icon ImageView and a label TextView to a SearchAutoCompleteItem and a
 * Boolean flag. setInfo raises bit 0x1, setFlag raises 0x2, and invalidateAll sets 0x4. Each one
 * requests a rebind. executeBindings clears the bits under the lock, sets the icon's visibility
 * from the flag and attaches a tracked click listener to the root.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemSearchAutoBindingImpl extends FilterOptionBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2; the root is slot 0, so mapBindings below fills 3 slots.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.label, 2);
    }

    public ItemSearchAutoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSearchAutoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is refused here, so info and flag can be set only by calling setInfo and
        // setFlag directly.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable app.keyword.SearchAutoCompleteItem info) {
        this.mInfo = info;
        synchronized(this) {
            // Unlike the setters in the other bindings, this one does not call
            // notifyPropertyChanged; it only marks the bit and rebinds.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable java.lang.Boolean flag) {
        this.mFlag = flag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        app.keyword.SearchAutoCompleteItem info = this.mInfo;
        java.lang.Boolean flag = this.mFlag;
        // Mask 0x7 covers all three bits, so changing either value, or a full invalidation, reruns
        // both statements below.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null flag counts as false. For example, null or false leaves the icon VISIBLE,
            // while true gives GONE and removes its space.
            this.icon.setVisibility(flag != null && flag ? android.view.View.GONE : android.view.View.VISIBLE);
            // No tracking info and no keyword type are passed. The last argument is the flag with
            // null read as false, and a null info gives a null landing URL and keyword.
            kr.co.talvorix.etc.ViewBindings.setTrackedClickListener(this.getRoot(), null, info != null ? info.getLandingUrl() : null, info != null ? info.getKeyword() : null, null, flag != null && flag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
