/*
 * Shows a search filter category's title and count in two text views. setCategory stores the
 * category and sets flag 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings
 * takes and clears the flags under the lock, then writes both strings whenever either flag is set.
 * A null category writes null to both views.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class SearchFilterCategoryBinding3 extends kr.co.talvorix.databinding.SearchFilterCategoryBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The icon, the arrow and the divider are found by id in slots 3 to 5. The root, the title and
     * the count take slots 0 to 2 and have their tags cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(kr.co.talvorix.R.id.iconImage, 3);
        sViewsWithIds.put(kr.co.talvorix.R.id.arrowIcon, 4);
        sViewsWithIds.put(kr.co.talvorix.R.id.categoryDivider, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchFilterCategoryBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchFilterCategoryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the base class by position: icon, title, count, divider, arrow.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
        );
        this.countText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The initial full rebind ensures both texts are written even if no category is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            setCategory((kr.co.talvorix.data.module.SearchFilterCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable kr.co.talvorix.data.module.SearchFilterCategory category) {
        // The category is not observed, so edits inside the same object show only after another
        // setCategory or invalidateAll.
        this.category = category;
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
        java.lang.String categoryCount = null;
        kr.co.talvorix.data.module.SearchFilterCategory category = this.category;
        java.lang.String categoryTitle = null;
        // The flags are read and cleared under the same lock that setCategory uses, so a
        // concurrent update is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                if (category != null) {
                    categoryTitle = category.getTitle();
                    // The count arrives as a String and is shown exactly as given, with no
                    // formatting here.
                    categoryCount = category.getCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are rewritten together, even when only one of them changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, categoryCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, categoryTitle);
        }
    }
    // 0x1 category, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
