/*
 * Concrete binding that shows an SRPCategoryNavigatorCategoryModel as a text row whose text, text
 * color, background color and font switch on the model's selected flag. setModuleItem stores the
 * model and marks bit 0x1. executeBindings reads the title and the selected flag, picks selected
 * or normal resources, then applies them to the root layout and the text view. Dirty bits are
 * guarded by the instance lock.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kr.co.talvorix.R;
import kr.co.talvorix.etc.ViewBindings;

public class ModuleItemBinding2 extends CategoryNavigatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ModuleItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: slot 0 becomes the root layout and slot 1 the text view.
        // sViewsWithIds is null, so no id lookup happens.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ModuleItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first bind is queued even with no model, giving a null title and the normal colors
        // and font.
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
        // Only variable id 6 is handled; other ids return false and leave the binding unchanged.
        if (6 == variableId) {
            setModuleItem((kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModuleItem(@Nullable kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel moduleItem) {
        this.mModuleItem = moduleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textFont = 0;
        boolean itemSelected = false;
        java.lang.String itemName = null;
        int textColor = 0;
        int backgroundColor = 0;
        kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel item = this.mModuleItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, itemSelected stays false and itemName stays null, so the
                // normal style is chosen.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.title
                    itemName = item.getTitle();
                }
            // Example: a selected model ORs in 168 (0xA8), setting 0x20 so selectedFont resolves
            // below. An unselected one ORs in 84 (0x54), setting 0x10 for normalFont.
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x8, 0x20 and 0x80 mark the selected style, 0x4, 0x10 and 0x40 the normal one
                dirtyFlags |= itemSelected ? 168L : 84L;
            }
            // getColorFromResource resolves the color id against the given view's context, so
            // colors follow the current configuration.
            textColor = getColorFromResource(this.mboundView1,
                    itemSelected ? R.color.category_text_selected : R.color.category_text_normal);
            backgroundColor = getColorFromResource(this.mboundView0,
                    itemSelected ? R.color.category_background_selected : R.color.category_background_normal);
        }
        // Both fonts are resolved from the bits set above, and then the choice is made on
        // itemSelected. A font whose bit is clear stays 0, and that font is not the one picked
        // when 0x3 was dirty.
        int normalFont = (dirtyFlags & 0x10L) != 0 ? R.font.category_font_normal : 0;
        int selectedFont = (dirtyFlags & 0x20L) != 0 ? R.font.category_font_selected : 0;
        if ((dirtyFlags & 0x3L) != 0) {
            textFont = itemSelected ? selectedFont : normalFont;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four view updates run together whenever bit 0x1 or 0x2 was dirty; the background
            // is a ColorDrawable made from the resolved color.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
            this.mboundView1.setTextColor(textColor);
            ViewBindings.setFontResource(this.mboundView1, textFont);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moduleItem
        flag 1 (0x2L): null
    flag mapping end*/
}
