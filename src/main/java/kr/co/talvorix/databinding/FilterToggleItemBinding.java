/*
 * Renders a filter chip from a FilterTitleModel: an icon whose visibility and tint come from the
 * model, and a label whose text, text color and background come from its label and selected state.
 * setItem stores the model, sets dirty bit 0x1 and schedules a rebind. executeBindings takes and
 * clears the bits under the lock, then reads the model only if bit 0x1 or the full-rebind bit 0x2
 * is set. The selected flag then adds either the selected or the deselected color bits, so only
 * one color of each pair is read, parsed and pushed to the views.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.util.ColorParser;
import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.data.common.ColorModel;
import kr.co.talvorix.data.module.FilterLabelModel;
import kr.co.talvorix.data.module.FilterTitleModel;
import kr.co.talvorix.data.module.FilterType;
import kr.co.talvorix.etc.ViewBindings;

public class FilterToggleItemBinding extends ImageTextBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        INCLUDES = null;
        sViewsWithIds = null;
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FilterToggleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container at 0, the title text at 1 and the icon at 2, as the casts
        // below show.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    private FilterToggleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable FilterTitleModel item) {
        // The field is written outside the lock; the dirty bit set just after is what makes the
        // next pass read it.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is the same property id that setVariable matches for this item.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setItem that arrives during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field declaration
        @Nullable FilterTitleModel item = this.item;
        // Bit 0x1 comes from setItem and 0x2 from invalidateAll; either one rebinds every view.
        final long changedBits = dirtyFlags & 0x3L;
        int iconColor = 0;
        @Nullable String selectedIconColor = null;
        @Nullable FilterLabelModel item_label;
        boolean item_selected;
        boolean iconVisible;
        @Nullable String item_label_text;

        if (changedBits != 0L) {
            @Nullable FilterType item_type;
            if (item != null) {
                item_type = item.getFilterType();
                item_label = item.getLabel();
                item_selected = item.isSelected();
            } else {
                item_selected = false;
                item_type = null;
                item_label = null;
            }
            if (changedBits != 0L) {
                // 0x8, 0x20 and 0x80 read the selected colors, 0x4, 0x10 and 0x40 the deselected ones
                dirtyFlags |= item_selected ? 0xa8L : 0x54L;
            }
            // A null model or type also counts as not TOGGLE, so the icon is shown in that case.
            iconVisible = item_type != FilterType.TOGGLE;
            item_label_text = item_label != null ? item_label.getText() : null;
        } else {
            iconVisible = false;
            item_selected = false;
            item_label_text = null;
            item_label = null;
        }

        @Nullable String deselectedTextColor;
        // Bit 0x10 is only set by the deselected mask 0x54, so this text color is read only for an
        // unselected item.
        if ((dirtyFlags & 0x10L) != 0L) {
            @Nullable ColorModel colorModel;
            if (item_label != null) {
                colorModel = item_label.getDeselected();
            } else {
                colorModel = null;
            }
            if (colorModel != null) {
                deselectedTextColor = colorModel.getTextColor();
            } else {
                deselectedTextColor = null;
            }
        } else {
            deselectedTextColor = null;
        }

        // Example: with item_selected false, dirtyFlags gains 0x54, so 0x40 is set and this yields
        // bg_filter_deselected while selectedBackground stays 0.
        int deselectedBackground = (dirtyFlags & 0x40L) != 0L ? R.drawable.bg_filter_deselected : 0;

        @Nullable String deselectedIconColor;
        if ((dirtyFlags & 0x4L) != 0L) {
            @Nullable ColorModel colorModel;
            if (item != null) {
                colorModel = item.getDeselected();
            } else {
                colorModel = null;
            }
            if (colorModel != null) {
                deselectedIconColor = colorModel.getIconColor();
            } else {
                deselectedIconColor = null;
            }
        } else {
            deselectedIconColor = null;
        }

        @Nullable String selectedTextColor;
        if ((dirtyFlags & 0x20L) != 0L) {
            @Nullable ColorModel colorModel;
            if (item_label != null) {
                colorModel = item_label.getSelected();
            } else {
                colorModel = null;
            }
            if (colorModel != null) {
                selectedTextColor = colorModel.getTextColor();
            } else {
                selectedTextColor = null;
            }
        } else {
            selectedTextColor = null;
        }

        int selectedBackground = (dirtyFlags & 0x80L) != 0L ? R.drawable.bg_filter_selected : 0;

        // selectedIconColor keeps its null start value when the model or its selected color model
        // is null.
        if ((dirtyFlags & 0x8L) != 0L) {
            @Nullable ColorModel colorModel;
            if (item != null) {
                colorModel = item.getSelected();
            } else {
                colorModel = null;
            }
            if (colorModel != null) {
                selectedIconColor = colorModel.getIconColor();
            }
        }

        int textColor;
        int background;
        if (changedBits != 0L) {
            // Each value is picked to match the selected state; the other side of each pair was
            // never read and is null or 0.
            String textColorHex = item_selected ? selectedTextColor : deselectedTextColor;
            background = item_selected ? selectedBackground : deselectedBackground;
            iconColor = ColorParser.parseColor(item_selected ? selectedIconColor : deselectedIconColor);
            textColor = ColorParser.parseColor(textColorHex);
        } else {
            // iconColor keeps its initial 0 here; the views are not written on this path, because
            // the bind block below has the same guard.
            background = 0;
            textColor = 0;
        }

        if (changedBits != 0L) {
            // Visibility, tint, text, text color and background are all rewritten on every rebind,
            // even when only the selected state changed.
            ViewUtils.setVisibleOrGone(imageView, iconVisible);
            ViewBindings.setTint(imageView, iconColor);
            TextViewBindingAdapter.setText(titleView, item_label_text);
            titleView.setTextColor(textColor);
            ViewBindings.setBackgroundResource(titleView, background);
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
                // 0x2 is the full-rebind bit, separate from setItem's 0x1; both fall inside the
                // 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 6 returns false, so the caller can tell the variable is not handled
        // here.
        boolean variableSet = true;
            if (6 == variableId) {
                setItem((FilterTitleModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
