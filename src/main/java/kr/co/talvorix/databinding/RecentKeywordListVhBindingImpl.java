/*
 * Binds a RecentKeywordList item to a chip section and shows the section's container only when the
 * item has entries. setVariable routes variable id 6 to setItem, which stores the item, sets bit
 * 0x1, notifies observers of this binding and requests a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings takes and clears the flags under the lock and, when either bit was set,
 * recomputes the container's visibility from the current item.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class RecentKeywordListVhBindingImpl extends ChipSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chips, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.badge, 4);
        // The container sits in slot 5 but is the third constructor argument: arguments follow the
        // superclass parameter order, not slot numbers.
        sViewsWithIds.put(R.id.container, 5);
    }

    public RecentKeywordListVhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecentKeywordListVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Same id that setItem reports to notifyPropertyChanged; any other id returns false.
        if (6 == variableId) {
            setItem((app.keyword.RecentKeywordList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.keyword.RecentKeywordList item) {
        this.mItem = item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a single rebind handles both causes.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the change before the rebind request
        // schedules executeBindings.
        notifyPropertyChanged(6);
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
        app.keyword.RecentKeywordList item = this.mItem;
        // Example: right after construction the flags are 0x2 and the item is null, so 0x2 & 0x3
        // is nonzero and the container is GONE; setItem with three keywords makes it VISIBLE on
        // the next rebind, and an item with an empty list hides it again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(item != null && !item.getList().isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
