/*
 * Binds a post header card from one CornerData model: title text, date text, an avatar image and a
 * thumbnail image, all passed to the parent binding. setModel stores the model, raises dirty bit
 * 0x1 and requests a rebind, while invalidateAll raises 0x2. executeBindings writes the title,
 * puts the description into the date view and loads the image URL into the thumbnail. The avatar
 * receives no value here.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemCornerViewBindingImpl extends PostHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These are slots 1 to 4 of the five-slot array from mapBindings, in the order the parent
        // constructor receives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.thumbnail_image, 3);
        sViewsWithIds.put(R.id.date_text, 4);
    }

    public ItemCornerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCornerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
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
        if (6 == variableId) {
            // Only id 6 is handled, by casting to CornerData and calling setModel. Any other id
            // yields false.
            setModel((kr.co.talvorix.data.module.CornerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable kr.co.talvorix.data.module.CornerData model) {
        this.mModel = model;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.talvorix.data.module.CornerData model = this.mModel;
        // Bit 0x1 from setModel or bit 0x2 from invalidateAll passes the 0x3 mask. Each value is
        // null-guarded per call rather than skipped. A null model therefore clears both texts and
        // passes null to loadUrl.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, model != null ? model.getTitle() : null);
            // The date view is filled from getDesc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, model != null ? model.getDesc() : null);
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.thumbnailImage, model != null ? model.getImageUrl() : null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
