/*
 * Binds a layout built around a scrolling background view, a header, an item layout with four item
 * texts and detail views, a footer, a list and a divider. All fourteen child views are passed to
 * the parent class in the order it expects, and the root is kept in mRootLayout. There are no
 * variables, so mDirtyFlags only records a full rebind, which executeBindings clears without
 * updating any view.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class ScrollBackgroundBinding extends ScrollBackgroundBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The fourteen ids fill slots 1 to 14 of the array; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.scrolling_background, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.item_layout, 3);
        sViewsWithIds.put(R.id.item_text_1, 4);
        sViewsWithIds.put(R.id.detail_text, 5);
        sViewsWithIds.put(R.id.item_text_2, 6);
        sViewsWithIds.put(R.id.detail_view, 7);
        sViewsWithIds.put(R.id.item_text_3, 8);
        sViewsWithIds.put(R.id.detail_view_2, 9);
        sViewsWithIds.put(R.id.item_text_4, 10);
        sViewsWithIds.put(R.id.footer_text, 11);
        sViewsWithIds.put(R.id.detail_text_2, 12);
        sViewsWithIds.put(R.id.item_list, 13);
        sViewsWithIds.put(R.id.list_divider, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // bit 0: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ScrollBackgroundBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots hold the root plus the fourteen views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScrollBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 5 comes second and slot 2 comes last, so reordering them would cast the wrong view.
        super(bindingComponent, root, 0
                , (kr.co.talvorix.view.custom.InfiniteScrollingBackgroundView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since it is the one view here located by tag.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // A pass only resets the flags; the views keep whatever the inflated layout or other
            // code gave them.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields were registered (count 0), so no change is handled.
        return false;
    }

}
