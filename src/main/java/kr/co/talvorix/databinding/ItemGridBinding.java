/*
 * Binds a grid item layout with a top icon and title, three rows of icon and text, a divider and a
 * bottom area, all found by resource id, with no variables to evaluate. The constructor maps
 * fifteen slots and passes fourteen of them to the base class in its field order, keeping the root
 * in a private field. The only state is one dirty bit, which invalidateAll sets and
 * executeBindings clears without touching a view.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemGridBinding extends FilterPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;

    static {
        // No included layouts, so mapBindings relies on the id table and the root's binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its own slot from 1 to 14; slot 0 is left for the root.
        sViewsWithIds.put(R.id.top_icon, 1);
        sViewsWithIds.put(R.id.top_title, 2);
        sViewsWithIds.put(R.id.first_row_layout, 3);
        sViewsWithIds.put(R.id.first_row_text, 4);
        sViewsWithIds.put(R.id.second_row_layout, 5);
        sViewsWithIds.put(R.id.second_row_icon, 6);
        sViewsWithIds.put(R.id.second_row_text, 7);
        sViewsWithIds.put(R.id.third_row_layout, 8);
        sViewsWithIds.put(R.id.third_row_icon, 9);
        sViewsWithIds.put(R.id.third_row_text, 10);
        sViewsWithIds.put(R.id.bottom_divider, 11);
        sViewsWithIds.put(R.id.bottom_first_text, 12);
        sViewsWithIds.put(R.id.bottom_second_text, 13);
        sViewsWithIds.put(R.id.bottom_layout, 14);
    }

    public ItemGridBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root in 0 plus the fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not slot order: the bottom texts from
        // slots 13 and 12 come first, and the first row text from slot 4 comes last.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            );
        // The root is not passed to the base class, so it is kept here so that its lookup tag can
        // be cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing the all-ones start value the field was
                // given.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
