/*
 * Concrete binding for a panel whose second list is shown or hidden according to a
 * SearchCategoryNavigatorV2Model's small category list. setItem stores the model, raises dirty bit
 * 0x1 and asks for a rebind. invalidateAll instead raises 0x2. executeBindings copies and clears
 * the mask under the lock, reads the list when either bit is set and records whether it exists in
 * 0x8 or 0x4. It then passes list-present-and-non-empty to ViewUtils.setVisibleOrGone for
 * secondList. setVariable routes id 6 to setItem.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.data.module.SearchCategoryNavigatorV2Model;

public class ListPanelBinding extends ProductListBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 is a new item, 0x2 is a full invalidation, and 0x4 and 0x8 are set during a
     * pass to mark a missing or present category list.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Slots 2 to 7 are found by view id; slot 0 is the root and slot 1 is not in this map.
        sViewsWithIds.put(R.id.listItems, 2);
        sViewsWithIds.put(R.id.topSubTitle, 3);
        sViewsWithIds.put(R.id.applyReco, 4);
        sViewsWithIds.put(R.id.myTagDivider, 5);
        sViewsWithIds.put(R.id.myTagList, 6);
        sViewsWithIds.put(R.id.otherTagDivider, 7);
    }

    public ListPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 through 7 of the array are filled by mapBindings from an array of length 8, then
        // unpacked by index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the superclass constructor's parameter order, because
        // each slot is passed by position.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (View) bindings[5]
            , (View) bindings[7]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        // secondList and the root have their tags cleared, then the root is tagged with this
        // binding and everything is marked dirty.
        this.secondList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable SearchCategoryNavigatorV2Model item) {
        // The field is written before the dirty bit, so the next executeBindings reads the new
        // model.
        this.item = item;
        synchronized(this) {
            // OR-ing keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the binding id of the item variable
        notifyPropertyChanged(6);
        // Schedules a pass rather than binding at once; several setItem calls before it runs lead
        // to one executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock, so any change made during the pass sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchCategoryNavigatorV2Model item = this.item;
        // 0x3 selects the item bit and the invalidate bit; views are touched only when one of them
        // is set.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        boolean secondListVisible = false;
        List<?> itemSmallCategoryList = null;
        boolean itemSmallCategoryListNotNull;

        if (itemDirtyFlags != 0L) {
            // With a null item the list stays null, which takes the 0x4 branch below.
            if (item != null) {
                itemSmallCategoryList = item.getSmallCategoryList();
            }
            itemSmallCategoryListNotNull = itemSmallCategoryList != null;
            // 0x8 marks a present list, 0x4 a missing one
            if (itemDirtyFlags != 0L) {
                if (itemSmallCategoryListNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            itemSmallCategoryListNotNull = false;
        }
        // Emptiness is checked only when 0x8 marked the list present. For example, a list of three
        // entries gives true, and an empty list gives false.
        boolean itemSmallCategoryListIsNotEmpty = (dirtyFlags & 0x8L) != 0L
                ? !(itemSmallCategoryList != null ? itemSmallCategoryList.isEmpty() : false)
                : false;
        long bindDirtyFlags = dirtyFlags & 0x3L;
        // Visibility stays false unless the list was read and is non-null, so a null item or null
        // list hides secondList.
        if (bindDirtyFlags != 0L && itemSmallCategoryListNotNull) {
            secondListVisible = itemSmallCategoryListIsNotEmpty;
        }
        if (bindDirtyFlags != 0L) {
            // Example: an item whose list has two entries sets 0x1 and 0x8 and passes true; a
            // later item with an empty list passes false.
            ViewUtils.setVisibleOrGone(this.secondList, secondListVisible);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 forces the next pass to re-read the item even when setItem has not
                // been called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the item variable's binding id; any other id leaves the binding unchanged and
        // returns false.
        if (6 == variableId) {
            setItem((SearchCategoryNavigatorV2Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
