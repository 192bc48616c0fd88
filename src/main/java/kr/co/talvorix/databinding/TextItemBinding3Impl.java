/*
 * Binds a SRPCategoryNavigatorCategoryModel to a single TextView: its title becomes the text and
 * its selected flag becomes the view's selected state. setItem stores the model, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots the bits and
 * rewrites the view when either is set. Variable id 6 is the only one accepted.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class TextItemBinding3Impl extends TextItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TextItemBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextItemBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate the root TextView.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full refresh and bit 0x1 means a new item; this replaces both with
            // 0x2.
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
        // Id 6 routes to setItem; any other id returns false and stores nothing.
        if (6 == variableId) {
            setItem((kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel item) {
        // The field is written before the flag is set, so the pass that this triggers reads the
        // new model.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of property 6 know the item changed, before the rebind is scheduled.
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
        // Read once into a local so the whole pass works on one model.
        kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel item = mItem;
        java.lang.String itemTitle = null;
        boolean itemSelected = false;
        // Either bit selects the update: after setItem, 0x1 & 0x3 = 1; after invalidateAll, 0x2 &
        // 0x3 = 2; only 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves title null and selected false, which clears the text and
            // deselects the view.
            if (item != null) {
                itemTitle = item.getTitle();
                itemSelected = item.isSelected();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemTitle);
            // The selected state comes from the model, so a row marked selected shows it on every
            // rebind.
            this.text.setSelected(itemSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
