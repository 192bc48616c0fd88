/*
 * Binds a brand pick card with a logo image and a RecyclerView list under a root ConstraintLayout,
 * driven by one BrandPickItem. The item's main entry supplies the logo URL. The list is handed to
 * the BrandPickBinding base and receives no data here. Item assignment raises bit 0x1 and
 * invalidateAll raises 0x2, and either makes the pass reload the logo.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemBrandViewBindingImpl extends BrandPickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logo takes slot 1, the list slot 2 and the root slot 0, giving three slots.
        sViewsWithIds.put(R.id.brand_view_logo, 1);
        sViewsWithIds.put(R.id.brand_view_list, 2);
    }


    public ItemBrandViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBrandViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots enter the base in the order logo, container, list, which is 1, 0, 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The container is the root view, so its mapping tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 makes the first pass run even with no item.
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
        // Id 6 is the only accepted variable. Any other id returns false.
        if (6 == variableId) {
            setItem((kr.co.talvorix.data.module.BrandPickItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.talvorix.data.module.BrandPickItem item) {
        this.mItem = item;
        synchronized(this) {
            // The OR keeps a pending 0x2 while adding 0x1.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.talvorix.data.module.BrandPickItem item = this.mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // getMain() is checked before it is dereferenced. A null item and a null main entry
            // both fall to the else branch.
            if (item != null && item.getMain() != null) {
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.logo, item.getMain().getImageUrl(), null);
            }
            else {
            // Passes a null URL instead of skipping the call, so loadUrl still runs for a missing
            // item or main entry. What it does with null is left to ViewUtils.loadUrl.
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.logo, null, null);
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
