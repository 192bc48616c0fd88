/*
 * Writes the title of a CategoryContentData into a TextView. The root container and the text view
 * are held in private fields of this class, because the superclass constructor receives no views.
 * setItem marks bit 0x1 and invalidateAll marks 0x2. executeBindings clears both under the lock
 * and sets the text when either was set, using null when there is no item.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.module.data.CategoryContentData;

public class TitleItemBinding extends SimpleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        INCLUDES = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mContainer;
    private final android.widget.TextView mTitle;

    public TitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the container at 0 and the title text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds));
    }

    private TitleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 is the number of local field ids; nothing is observed.
        super(bindingComponent, root, 0
        );
        // The views are kept in private final fields and assigned before the constructor's
        // invalidateAll schedules the first pass.
        this.mContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[1];
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable CategoryContentData item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field declaration
        @Nullable String item_title = null;
        @Nullable CategoryContentData item = this.item;
        // Bit 0x1 comes from setItem and 0x2 from invalidateAll.
        final long changedBits = dirtyFlags & 0x3L;

            if ((changedBits) != 0L) {
                // State read item:CategoryContentData::title
                if (item != null) {
                    // With a null item the title stays null and is bound that way.
                    item_title = item.getTitle();
                }
            }
        if ((changedBits) != 0L) {
            // Bind mTitle:setText item:CategoryContentData.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mTitle, item_title);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the same 0x3 check as setItem's 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only property id 6 is accepted; other ids return false.
            if (6 == variableId) {
                setItem((CategoryContentData) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
