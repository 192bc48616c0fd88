/*
 * Binds a shortcut row to one SearchAutoCompleteShortcutItem. The row has an icon image, a badge
 * image and a title TextView under a ConstraintLayout container. setVariable with id 24 or
 * setViewModel stores the item, raises bit 0x1 and requests a rebind, and invalidateAll uses 0x2.
 * executeBindings clears the bits under the lock, writes the title, loads the icon URL and
 * attaches a tracked click listener to the container.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemSearchShortCutBindingImpl extends ThumbnailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slot numbers after the root's slot 0, giving the count of 4 below.
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.badge_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
    }

    public ItemSearchShortCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSearchShortCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as the container, between the icon and the badge, to match
        // the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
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
        // Only id 24 is accepted, and the cast fails for any other type.
        if (24 == variableId) {
            setViewModel((app.keyword.SearchAutoCompleteShortcutItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.keyword.SearchAutoCompleteShortcutItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Assigning the field before raising the bit means any rebind that sees the bit reads
            // the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
        app.keyword.SearchAutoCompleteShortcutItem viewModel = this.viewModel;
        // Mask 0x3 joins the setter bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModel != null ? viewModel.getTitle() : null);
            // The icon receives the item's image URL, and null when no item is set.
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.iconImage, viewModel != null ? viewModel.getImageUrl() : null, null);
            // The listener goes on the container, not on getRoot(); both refer to the slot-0 view.
            // It receives the item's landing URL, the title as its keyword,
            // KeywordType.SHORTCUT_KEYWORD and false. No tracking info is passed.
            kr.co.talvorix.etc.ViewBindings.setTrackedClickListener(this.container, null, viewModel != null ? viewModel.getLandingUrl() : null, viewModel != null ? viewModel.getTitle() : null, app.keyword.KeywordType.SHORTCUT_KEYWORD, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
