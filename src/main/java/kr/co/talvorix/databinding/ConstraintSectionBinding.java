/*
 * Holds a LinearLayout root with six sections, each a ConstraintLayout paired with an ImageView,
 * and binds no data into them. Each view is located by id through mapBindings and passed to the
 * superclass. invalidateAll sets the single dirty bit and executeBindings only clears it, so a
 * rebind changes no view. setVariable and onFieldChange neither store nor observe anything.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ConstraintSectionBinding extends ConstraintSectionBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids map to slots 1 to 12 in pairs, odd slots for a section layout and even slots for its
     * image; slot 0 of the 13-slot array holds the root.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.SECTION_ITEM1_LAYOUT, 1);
        viewIdToIndex.put(R.id.SECTION_ITEM1_IMAGE, 2);
        viewIdToIndex.put(R.id.SECTION_ITEM2_LAYOUT, 3);
        viewIdToIndex.put(R.id.SECTION_ITEM2_IMAGE, 4);
        viewIdToIndex.put(R.id.SECTION_ITEM3_LAYOUT, 5);
        viewIdToIndex.put(R.id.SECTION_ITEM3_IMAGE, 6);
        viewIdToIndex.put(R.id.SECTION_ITEM4_LAYOUT, 7);
        viewIdToIndex.put(R.id.SECTION_ITEM4_IMAGE, 8);
        viewIdToIndex.put(R.id.SECTION_ITEM5_LAYOUT, 9);
        viewIdToIndex.put(R.id.SECTION_ITEM5_IMAGE, 10);
        viewIdToIndex.put(R.id.SECTION_ITEM6_LAYOUT, 11);
        viewIdToIndex.put(R.id.SECTION_ITEM6_IMAGE, 12);
    }

    private long dirtyFlags = -1L;

    public ConstraintSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdToIndex)
        );
    }

    private ConstraintSectionBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the superclass parameter order, not slot order: the first layout
        // argument is slot 3, the second section, and the root LinearLayout from slot 0 comes
        // thirteenth.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[4],
                (ImageView) bindings[10],
                (ImageView) bindings[6],
                (ImageView) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[12],
                (LinearLayout) bindings[0],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[11]
        );

        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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

    /**
     * Returns true for every variable id without storing or reading the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass, which makes hasPendingBindings false again after any
     * invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
