/*
 * Binds a TalvorixServiceData value into a layout with a ConstraintLayout root, the emptyText view
 * and a RecyclerView found by its CATEGORY_LIST id. setData, or setVariable with id 6, stores the
 * value, sets bit 0x1 in dirtyFlags and asks for a rebind. executeBindings later reads and clears
 * the flags and writes the value's title into emptyText. invalidateAll uses bit 0x2 to force the
 * same pass without new data, and the RecyclerView is only handed to the superclass, never bound
 * here.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.talvorix.ui.category_home.data.TalvorixServiceData;

public class CategoryItemBinding extends CategoryListBinding {

    private final ConstraintLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the view ids that mapBindings looks up to slots in the bindings array; only the
     * RecyclerView is found by id, at slot 2.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(kr.co.talvorix.R.id.CATEGORY_LIST, 2);
    }

    /**
     * Bit 0x1 means the data changed and bit 0x2 means everything must be rebound; the constructor
     * replaces the all-ones start value with 0x2.
     */
    private long dirtyFlags = -1L;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex)
        );
    }

    /**
     * Slot 0 is the root, slot 1 the TextView and slot 2 the RecyclerView; invalidateAll comes
     * last so the first binding pass is scheduled only after every field is set.
     */
    private CategoryItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[2],
                (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);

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
        // Only variable id 6 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (6 == variableId) {
            setData((TalvorixServiceData) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setData(@Nullable TalvorixServiceData data) {
        this.data = data;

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
        // Copying and clearing the flags under the lock keeps a setData call that lands during
        // binding for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TalvorixServiceData localData = data;

        String displayedTitle = null;
        // Example: right after construction the flags are 0x2, so changedBits is 2 and the title
        // is written even before any data is set; with null data the text is set to null and the
        // view shows nothing.
        final long changedBits = dirtyFlags & 0x3L;
        if (changedBits != 0
                && localData != null) {
            displayedTitle = localData.getTitle();
        }

        if (changedBits != 0) {
            TextViewBindingAdapter.setText(emptyText, displayedTitle);
        }
    }
}
