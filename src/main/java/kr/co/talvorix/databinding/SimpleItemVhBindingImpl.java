/*
 * Fills a ConstraintCardBinding from an inflated card and binds a SimpleItemData to it. setItem
 * stores the item, sets bit 0x1 and queues a rebind. executeBindings then loads the item's image
 * URL and writes brand, name and sell price into three text views. invalidateAll uses bit 0x2, so
 * a full invalidation runs the same path with whatever item is currently stored. A null item sends
 * null to every setter instead of skipping them.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class SimpleItemVhBindingImpl extends ConstraintCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 5 in constructor order, and the root ConstraintLayout is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.overlay_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.price_text, 5);
    }

    public SimpleItemVhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SimpleItemVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        setRootTag(root);
        // The first rebind after construction binds the current item, which is null until setItem
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and stays separate from the item bit 0x1.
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
        // Variable id 6 is the item. The value is cast, so an object of another type throws
        // ClassCastException.
        if (6 == variableId) {
            setItem((app.module.data.SimpleItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.module.data.SimpleItemData item) {
        // Stored before the bit is set, so the rebind reads the latest item even after several
        // quick calls.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding that property id 6 changed.
        notifyPropertyChanged(6);
        // Queues executeBindings so the views pick up the new item.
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
            // Copy and clear happen under the lock, so a setItem after this point gets its own
            // later pass.
            mDirtyFlags = 0;
        }
        app.module.data.SimpleItemData item = this.mItem;
        // Example: after only setItem, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so all four views
        // update. On a pass with no new bits, the value is 0 and the views keep their last values.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the item's image URL, or null when no item is set, to ViewUtils.loadUrl along
            // with a null third argument.
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.imageView, item != null ? item.getImageUrl() : null, null);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so rebinding the same item does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, item != null ? item.getBrand() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, item != null ? item.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, item != null ? item.getSellPrice() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
