/*
 * Concrete binding for a filter category row that shows a FilterCategoryItem's title, with color
 * and font chosen by whether the item is selected, next to a badge image. setItem stores the item,
 * sets dirty bit 0x1 and asks for a rebind; invalidateAll sets 0x2. executeBindings copies and
 * clears the mask, reads the title and selection when either bit is set, records the choice in
 * extra bits and then writes text, color and font to the title view. setVariable routes id 6 to
 * setItem.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import filter.FilterCategoryItem;

import kr.co.talvorix.R;
import kr.co.talvorix.etc.ViewBindings;

public class TitleBadgeBinding extends ItemPromotionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 is a new item, 0x2 is a full invalidation, 0x4 and 0x10 mark unselected, and 0x8
     * and 0x20 mark selected during a pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only the badge is located by view id, in slot 2; slot 0 is the root container and slot 1
        // is the title.
        sViewsWithIds.put(R.id.badge, 2);
    }

    public TitleBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of length 3 holds the container, the title and the badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass slots 0, 2 and 1 in the order the superclass constructor expects:
        // container, badge, then title.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // The container and title tags are cleared before the root is tied to this binding and
        // marked dirty.
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable FilterCategoryItem item) {
        // The item is stored before the dirty bit is set, so the scheduled pass reads the new
        // value.
        this.item = item;
        synchronized(this) {
            // OR keeps any bit still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the binding id of the item variable
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem during the pass sets a fresh bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FilterCategoryItem item = this.item;
        // 0x3 covers both the item bit and the invalidate bit; if neither is set, no view is
        // written.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        int titleFontRes = 0;
        String itemTitle = null;
        boolean itemSelected;
        int titleTextColor;

        if (itemDirtyFlags != 0L) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemSelected = item.isSelected();
            } else {
                // A null item counts as unselected and leaves the title null, so the text is
                // cleared.
                itemSelected = false;
            }
            // 0x8 and 0x20 mark a selected item, 0x4 and 0x10 an unselected one
            if (itemDirtyFlags != 0L) {
                if (itemSelected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // The color is read from the title view's resources, and a selected item picks
            // R.color.selected_title.
            titleTextColor = ViewDataBinding.getColorFromResource(title,
                    itemSelected ? R.color.selected_title : R.color.default_title);
        } else {
            itemSelected = false;
            titleTextColor = 0;
        }
        // Example: a selected item sets 0x20, so selectedFontRes becomes R.font.selected_title
        // while defaultFontRes stays 0.
        int defaultFontRes = (dirtyFlags & 0x10L) != 0L ? R.font.default_title : 0;
        int selectedFontRes = (dirtyFlags & 0x20L) != 0L ? R.font.selected_title : 0;
        // Example: a null item after invalidateAll sets 0x2 and 0x10, so the title gets null text,
        // the default_title color and R.font.default_title.
        long bindDirtyFlags = dirtyFlags & 0x3L;
        if (bindDirtyFlags != 0L) {
            // The font is chosen from the value that matches the selection. The other value is 0
            // because its bit was not set.
            titleFontRes = itemSelected ? selectedFontRes : defaultFontRes;
        }
        if (bindDirtyFlags != 0L) {
            // All three title properties are written together, so a change in selection updates
            // color and font in the same pass.
            TextViewBindingAdapter.setText(this.title, itemTitle);
            this.title.setTextColor(titleTextColor);
            ViewBindings.setFontRes(this.title, titleFontRes);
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
                // 0x2 forces the next pass to re-read the item even if setItem was not called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the item variable's id; any other id returns false and changes nothing.
        if (6 == variableId) {
            setItem((FilterCategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
