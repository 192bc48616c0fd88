/*
 * Binds a LeftMenuCategoryGroupItem's title into the title TextView of a layout with four tracked
 * views. The constructor maps views by index, clears their binding tags and marks everything
 * dirty. setCategory, or setVariable with id 6, stores the item, raises bit 0 and asks for a
 * rebind. executeBindings then takes and clears the dirty bits under the object's lock. If bit 0
 * or 1 was set, it writes the item's title, or null when no item is bound.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.R;
import kr.co.talvorix.ui.category_home.data.LeftMenuCategoryGroupItem;

public class CategoryTitleBindingImpl extends CategoryItemBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two id-only views to indexes 2 and 3 in the bindings array; indexes 0 and 1, the
     * container and the title, are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.I6, 2);
        sViewsWithIds.put(R.id.v4, 3);
    }

    public CategoryTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must match mapBindings: 1 is the title TextView, 0 the root
        // ConstraintLayout, and 3 and 2 the id-only views. The 0 means no observable fields are
        // tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (View) bindings[2]
        );
        this.title.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Bit 1 is set, so the first executeBindings pushes the title even if setCategory is never
        // called.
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
        // Only id 6 is accepted; any other id returns false and leaves mCategory unchanged.
        if (6 == variableId) {
            setCategory((LeftMenuCategoryGroupItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable LeftMenuCategoryGroupItem category) {
        this.mCategory = category;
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
            // Flags are read and cleared under the lock, so a setCategory that races with this pass
            // sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeftMenuCategoryGroupItem data = mCategory;
        String dataTitle = null;

        // Mask 0x3 covers both bits, so either a new category (0x1) or invalidateAll (0x2)
        // re-reads the title. For example, flags 0x1 give 0x1 & 0x3 = 1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }

    // bit 0: data changed, bit 1: full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
