/*
 * Shows the title of a NormalTitleItem in a text view, with a divider found by resource id.
 * Setting the item, either directly or through setVariable with id 6, stores it, marks bit 0
 * dirty, notifies listeners of property 6 and schedules a rebind. executeBindings then takes and
 * clears the flags under the lock. When either the item bit or the full-rebind bit is set, it
 * copies the item's title into the text view.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.R;
import kr.co.talvorix.ui.filter_bottom_sheet.data.model.NormalTitleItem;

public class FilterItemBinding extends FilterOptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id; the root and the title view, slots 0 and 1, are found
        // through their binding tags.
        sViewsWithIds.put(R.id.title_divider, 2);
    }

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind is bit 1 here because bit 0 belongs to the filter option.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value for id 6 that is not a NormalTitleItem makes the cast throw ClassCastException;
        // any other id returns false and stores nothing.
        if (6 == variableId) {
            setFilterOption((NormalTitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterOption(NormalTitleItem filterOption) {
        this.filterOption = filterOption;
        synchronized(this) {
            // Example: after construction the flags hold 0x2, and this call makes them 0x3. Either
            // bit passes the 0x3 test in executeBindings.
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
        String filterOptionTitle = null;

        synchronized(this) {
            // Copying and then zeroing under the lock means a setter call during this pass sets a
            // new bit, which triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NormalTitleItem filterOption = this.filterOption;


        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the title null, so the text view is cleared rather than
                // keeping an older title.
                if (filterOption != null) {
                    // read filterOption.title
                    filterOptionTitle = filterOption.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is written only when the same 0x3 mask as the read step is set, so a pass
            // with no dirty bits leaves the view untouched.
            TextViewBindingAdapter.setText(this.titleTextView, filterOptionTitle);
        }
    }
    // bit 0: filter option changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
