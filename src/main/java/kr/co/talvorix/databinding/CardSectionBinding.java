/*
 * Binds a card-section layout to a selected-filter model. setData stores the single variable (id
 * 6), marks bit 0 dirty and schedules a rebind. executeBindings later reads the model's selected
 * filter list and shows the card view only when that list is not empty. The dirty state lives in
 * mDirtyFlags, guarded by synchronized(this); both setData and invalidateAll write it, and
 * hasPendingBindings reports whether it is non-zero. The other views are handed to the parent
 * class as plain references and get no bound values.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public class CardSectionBinding extends ListSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps a view to its slot in the array built by mapBindings, filling slots 2 to
        // 10. Slot 0 (the root) and slot 1 (the card) are not listed here, so mapBindings places
        // them by their binding tags instead.
        sViewsWithIds.put(R.id.selected_filter_list, 2);
        sViewsWithIds.put(R.id.top_divider, 3);
        sViewsWithIds.put(R.id.start_icon, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.detail_view, 6);
        sViewsWithIds.put(R.id.filter_list, 7);
        sViewsWithIds.put(R.id.end_icon, 8);
        sViewsWithIds.put(R.id.bottom_divider, 9);
        sViewsWithIds.put(R.id.filter_group, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView mCardView;

    // bit 0: data changed, bit 1: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardSectionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-slot array (indices 0 to 10), which
        // the private constructor then casts by position. The size must stay one above the highest
        // index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches. With none registered,
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings read to place this view in its
        // slot.
        this.mRootLayout.setTag(null);
        this.mCardView = (androidx.cardview.widget.CardView) bindings[1];
        this.mCardView.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets the full-rebind
        // bit, so the first pass computes the card visibility.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false without storing the value,
        // and a value of the wrong type fails the cast.
        if (6 == variableId) {
            setData((kr.co.talvorix.data.module.SRPSelectedFilterListModel) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable kr.co.talvorix.data.module.SRPSelectedFilterListModel data) {
        this.mData = data;
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // Bit 0 is ORed in rather than assigned, so a full rebind (bit 1) already pending from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
            // The flags are copied and reset inside the lock. A setData arriving during binding
            // therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedFilterListNotEmpty = false;
        kr.co.talvorix.data.module.SRPSelectedFilterListModel data = mData;
        java.util.List<?> dataSelectedFilterListGetSelectedFilterList = null;
        boolean dataSelectedFilterListGetSelectedFilterListIsEmpty = false;

        // Mask 0x3 covers both bit 0 (new data) and bit 1 (full rebind); either one recomputes the
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
            // read data.selectedFilterList
                dataSelectedFilterListGetSelectedFilterList = data.getSelectedFilterList();
            }


            // read data.selectedFilterList.isEmpty()
            if (dataSelectedFilterListGetSelectedFilterList != null) {
                // When data or its list is null, the isEmpty result stays false, so
                // selectedFilterListNotEmpty becomes true and the card is shown. An empty list
                // gives isEmpty true, which hides the card; a list with one filter shows it.
                dataSelectedFilterListGetSelectedFilterListIsEmpty = dataSelectedFilterListGetSelectedFilterList.isEmpty();
            }


            // read !data.selectedFilterList.isEmpty()
            selectedFilterListNotEmpty = !dataSelectedFilterListGetSelectedFilterListIsEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            kr.co.talvorix.arklibrary.util.ViewUtils.setVisibleOrGone(this.mCardView, selectedFilterListNotEmpty);
        }
    }
    @Override
    public void invalidateAll() {
        //noinspection SynchronizeOnNonFinalField
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
        // The constructor registered no observable fields (count 0), so no field change is
        // handled.
        return false;
    }

}
