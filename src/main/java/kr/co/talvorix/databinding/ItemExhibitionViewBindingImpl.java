/*
 * Binds an exhibition block holding an icon image and a RecyclerView from one ExhibitionData
 * value. setItems stores the value, raises dirty bit 0x1 and requests a rebind, and invalidateAll
 * raises 0x2. executeBindings only loads the value's main image URL into the icon. The
 * RecyclerView is passed to the parent but receives nothing from this binding.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemExhibitionViewBindingImpl extends ImageListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // In the three-slot array, slot 1 is the icon and slot 2 is the RecyclerView, with slot 0
        // being the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public ItemExhibitionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemExhibitionViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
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
        // Id 6 is cast to ExhibitionData and passed to setItems. Any other id returns false.
        if (6 == variableId) {
            setItems((kr.co.talvorix.data.module.ExhibitionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable kr.co.talvorix.data.module.ExhibitionData items) {
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // The flags are swapped for zero under the lock. A setItems on another thread either lands
        // before this copy or sets a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.talvorix.data.module.ExhibitionData items = this.items;
        if ((dirtyFlags & 0x3L) != 0) {
            // With either bit set, a null value is passed to loadUrl as null rather than the call
            // being skipped.
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.icon, items != null ? items.getMainImg() : null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
