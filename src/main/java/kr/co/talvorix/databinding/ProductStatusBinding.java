/*
 * Renders one category navigator entry from an SRPCategoryNavigatorCategoryModel. It shows the
 * title text, picks a text color and a font from the selected state, and passes that state to a
 * second view. The constructor maps three views, passes the TextView to TextItemBinding2 and keeps
 * the root and the extra view itself. setItem and setVariable mark the item dirty and request a
 * rebind, and executeBindings derives all values from the item. mDirtyFlags is guarded by
 * synchronized(this) and holds 0x1 for a new item and 0x2 for a full refresh.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProductStatusBinding extends TextItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The layout root in slot 0, kept only so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view in slot 2; executeBindings passes it the item's selected flag.
     */
    @NonNull
    private final android.view.View mboundView2;

    public ProductStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots: 0 is the root, 1 the title and 2 the extra view; no views are found
        // by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProductStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // title is the field TextItemBinding2 stored from slot 1.
        this.title.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass binds the item, whether or not one has been set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 6 returns false; a value for id 6 of any other type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 6 is the BR id of the bound item
        if (6 == variableId) {
            setItem((kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel item) {
        // The field is written before the flag, so a pass triggered by the flag reads the new
        // item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, and the 0x3 checks still match it, so a full refresh
            // rebinds the item too.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a setItem during a pass sets
        // a new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel item = mItem;
        int titleTextColor = 0;
        java.lang.String textViewCategoryName = null;
        boolean textViewCategorySelected = false;
        int selectedFontRes = 0;
        int unselectedFontRes = 0;
        int fontRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the name null and selected false, so the unselected color and
                // font are applied.
                if (item != null) {
                    // read item.title
                    textViewCategoryName = item.getTitle();
                    // read item.selected
                    textViewCategorySelected = item.isSelected();
                }
            // The branch bits go into the local dirtyFlags only, not into mDirtyFlags: 0x8 and
            // 0x20 for selected, 0x4 and 0x10 otherwise. The color that follows is resolved
            // against the title view, using R.color.selectedText or R.color.unselectedText.
            if ((dirtyFlags & 0x3L) != 0) {
                if (textViewCategorySelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // text color for the selected or unselected state
                titleTextColor = ViewDataBinding.getColorFromResource(this.title, textViewCategorySelected ? kr.co.talvorix.R.color.selectedText : kr.co.talvorix.R.color.unselectedText);
        }

        // Reached only through the unselected branch above, because only that branch sets 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

                unselectedFontRes = kr.co.talvorix.R.font.unselectedFont;
        }
        // Example: when selected is true, 0x20 is set, so selectedFontRes gets R.font.selectedFont
        // while unselectedFontRes stays 0.
        if ((dirtyFlags & 0x20L) != 0) {

                selectedFontRes = kr.co.talvorix.R.font.selectedFont;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The ternary reads only the font id that its own branch bit loaded, never the 0
                // left in the other variable.
                fontRes = textViewCategorySelected ? selectedFontRes : unselectedFontRes;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The extra view receives the raw selected boolean, so it follows the same state as
            // the color and font.
            kr.co.talvorix.arklibrary.util.ViewUtils.setVisibleOrGone(this.mboundView2, textViewCategorySelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, textViewCategoryName);
            // The color is set directly on the view, using the value resolved from the color
            // resource above.
            this.title.setTextColor(titleTextColor);
            // fontRes holds either the selected or the unselected font id, chosen by the same
            // flag.
            kr.co.talvorix.etc.ViewBindings.setFontRes(this.title, fontRes);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
