/*
 * Binds a row of a thumbnail image, a badge image and a title TextView to one ServiceItem.
 * setVariable with id 6 or setItem stores the item, raises bit 0x1 and requests a rebind, and
 * invalidateAll uses bit 0x2. executeBindings clears the bits under the lock and then writes the
 * title and loads both image URLs through ViewUtils.loadUrl.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemMenuTalvorixServiceViewBindingImpl extends CategoryItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The values are slot numbers. Slot 0 belongs to the root, hence the count of 4 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.badge, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    public ItemMenuTalvorixServiceViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMenuTalvorixServiceViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 1 to 3 are passed on; the root in slot 0 is kept by the base class through
        // setRootTag and getRoot, not through a field here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is kept apart from setItem's 0x1 so either one alone passes the 0x3 mask
                // in executeBindings.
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
        // Id 6 is the only accepted id, and the cast fails for an object that is not a
        // ServiceItem.
        if (6 == variableId) {
            setItem((kr.co.talvorix.ui.category_home.data.ServiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.talvorix.ui.category_home.data.ServiceItem item) {
        this.item = item;
        synchronized(this) {
            // The item field is written before the bit is raised, so the rebind that sees the bit
            // also sees the new item.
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
        kr.co.talvorix.ui.category_home.data.ServiceItem item = this.item;
        // A null item still passes the mask check, so title and both images receive null values
        // instead of keeping old content.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, item != null ? item.getTitle() : null);
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.thumbnail, item != null ? item.getImageUrl() : null, null);
            // The badge takes the item's new-badge image URL. The third loadUrl argument is null
            // for both images.
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.badge, item != null ? item.getNewBadgeDisplayImgUrl() : null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
