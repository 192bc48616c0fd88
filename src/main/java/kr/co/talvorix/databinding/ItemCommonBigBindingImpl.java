/*
 * Binds a large product card showing an image, brand, name and sell price taken from one
 * BigProductItem. Unlike the other bindings here, the parent receives no views. The root and all
 * four content views are kept in private fields taken from the five-slot array that mapBindings
 * returns. setItem records the item and raises dirty bit 0x1, and invalidateAll raises 0x2. When
 * either bit is set and the item is non-null, executeBindings applies all four values in one pass.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemCommonBigBindingImpl extends ImageTextBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings places the views with these ids at slots 1 to 4. The constructor then casts
        // them into mboundView1 to mboundView4.
        sViewsWithIds.put(R.id.common_big_image, 1);
        sViewsWithIds.put(R.id.common_big_brand, 2);
        sViewsWithIds.put(R.id.common_big_name, 3);
        sViewsWithIds.put(R.id.common_big_price, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemCommonBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCommonBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The casts follow the slot numbers above: slot 1 is the image, 2 the brand, 3 the name
        // and 4 the price text.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.TextView) bindings[4];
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
        // Id 6 is the only variable this layout takes. A non-null value of another type would fail
        // the cast.
        if (6 == variableId) {
            setItem((kr.co.talvorix.data.module.BigProductItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.talvorix.data.module.BigProductItem item) {
        this.mItem = item;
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
            // Flags are copied and cleared under the lock, so a rebind requested during a pass is
            // not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.talvorix.data.module.BigProductItem item = this.mItem;
        // This runs after setItem (flags 0x1) or invalidateAll (0x2). With a null item nothing is
        // written, so the card keeps what it last showed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
            // Loads the item's image URL into the image view through ViewUtils.loadUrl, passing
            // null as the third argument.
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.mboundView1, item.getImageUrl(), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item.getBrand());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, item.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, item.getSellPrice());
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
