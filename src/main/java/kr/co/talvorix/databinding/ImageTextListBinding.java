/*
 * Binds one ExhibitionT1Data card. mapBindings finds the root and the five views with ids, and the
 * private constructor hands them to ImageListBinding. executeBindings then loads the main image
 * URL and sets the title and subtitle. setItem, or setVariable with id 6, stores the item, marks
 * bit 0x1 and asks for a rebind; invalidateAll marks bit 0x2. The list view is only held here and
 * is never filled.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ImageTextListBinding extends ImageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 of the bindings array is the root and these ids take slots 1 to 5, so
        // mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.exhibition_t1_image, 1);
        sViewsWithIds.put(R.id.exhibition_t1_thumbnail, 2);
        sViewsWithIds.put(R.id.exhibition_t1_title, 3);
        sViewsWithIds.put(R.id.exhibition_t1_subtitle, 4);
        sViewsWithIds.put(R.id.exhibition_t1_list, 5);
    }


    public ImageTextListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageTextListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of ImageListBinding's constructor, not the slot numbers: slot
        // 2 comes first and the root second. The local field count is zero, so nothing is
        // observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's plain tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in. Because executeBindings tests 0x3,
            // this bit alone is enough to rebind the item.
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
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (6 == variableId) {
            setItem((app.module.data.ExhibitionT1Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable app.module.data.ExhibitionT1Data item) {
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
            // If setItem runs after this snapshot, it sets bit 0x1 again, so the next pass binds
            // the new item.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.module.data.ExhibitionT1Data item = this.mItem;
        // When the item is null nothing is written, so the views keep whatever they showed before.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.imageView, item.getMainImg(), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, item.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, item.getSubTitle());
            }
        }
    }

    /**
     * Starts with every bit set. The initializer runs after super returns but before
     * invalidateAll, which then leaves just 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
