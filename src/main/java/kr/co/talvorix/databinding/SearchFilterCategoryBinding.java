/*
 * Writes a SearchFilterCategory's title and count into two text views of a filter row.
 * setFilterCategory, or setVariable with id 6, stores the category in mFilterCategory, sets dirty
 * bit 0x1 and requests a rebind. executeBindings reads and clears the flags and updates both texts
 * in one pass. The icon and divider views are found by id and passed on to the superclass but are
 * never bound here.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.data.module.SearchFilterCategory;

public class SearchFilterCategoryBinding extends FilterCategoryBinding {

    private final ConstraintLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Icon and divider ids map to slots 3 and 4; the root at slot 0 and the text views at slots 1
     * and 2 are filled by mapBindings without an id entry.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(kr.co.talvorix.R.id.FILTER_CATEGORY_ICON, 3);
        viewIdToIndex.put(kr.co.talvorix.R.id.FILTER_CATEGORY_DIVIDER, 4);
    }

    /**
     * Bit 0x1 marks a new category and bit 0x2 a full invalidation; the constructor sets 0x2.
     */
    private long dirtyFlags = -1L;

    public SearchFilterCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex)
        );
    }

    private SearchFilterCategoryBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The divider is passed as a plain View, so slot 4 may hold any view type.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (View) bindings[4],
                (ImageView) bindings[3]
        );

        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // A value that is not a SearchFilterCategory throws ClassCastException; null passes
            // the cast and empties both texts on the next pass.
            setFilterCategory((SearchFilterCategory) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setFilterCategory(@Nullable SearchFilterCategory filterCategory) {
        this.mFilterCategory = filterCategory;

        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String titleValue = null;
        String countValue = null;
        SearchFilterCategory localFilterCategory = this.mFilterCategory;

        final long changedBits = dirtyFlags & 0x3L;
        // A null category leaves both values null, so both texts are set to null; a category whose
        // getCount returns null empties only the count text.
        if (changedBits != 0) {
            if (localFilterCategory != null) {
                titleValue = localFilterCategory.getTitle();
                countValue = localFilterCategory.getCount();
            }
        }

        if (changedBits != 0) {
            TextViewBindingAdapter.setText(titleText, titleValue);
            TextViewBindingAdapter.setText(countText, countValue);
        }
    }
}
