/*
 * Binds a TitleAndSimpleItemListModuleData to a card: its background color fills the info
 * container, its isAllBtnExposed flag drives the visibility of titleView, and its title text goes
 * into subtitleView. setItem stores the model and marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings clears the flags under the lock and, if either bit was set, reads the model and
 * writes all three views. The recycler view is only located, through the id table, and receives no
 * binding here.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.data.module.TitleAndSimpleItemListModuleData;
import kr.co.talvorix.etc.ViewBindings;

public class ItemCardBinding extends ItemDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expression, so it is found by its id and placed in slot
        // 4.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four tagged views at 0 to 3, plus the recycler view from the id table at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private ItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        this.infoContainer.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable TitleAndSimpleItemListModuleData item) {
        // The model is stored before the dirty bit is set, so the pass that the bit triggers reads
        // the new value.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field declaration
        @Nullable String item_backgroundColor = null;
        // With a null model these defaults are bound: a null background hex, null subtitle text
        // and a false visibility flag for titleView.
        boolean item_isAllBtnExposed = false;
        @Nullable String item_title = null;
        @Nullable TitleAndSimpleItemListModuleData item = this.item;
        final long changedBits = dirtyFlags & 0x3L;

        if ((changedBits) != 0L) {

                // State read item:TitleAndSimpleItemListModuleData
                if (item != null) {
                    item_backgroundColor = item.getBackground();
                    item_title = item.getTitle();
                    item_isAllBtnExposed = item.isAllBtnExposed();
                }

        }

            if ((changedBits) != 0L) {
            ViewBindings.setBackgroundColorHex(infoContainer, item_backgroundColor);
            // Bind mTitleView:setVisible item.isAllBtnExposed
            ViewUtils.setVisibleOrGone(titleView, item_isAllBtnExposed);
            // Bind mSubtitleView:setText item:TitleAndSimpleItemListModuleData.title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, item_title);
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
                // 0x2 forces a full rebind through the same 0x3 check that setItem's 0x1 passes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only property id 6 is accepted; any other id returns false.
        boolean variableSet = true;
            if (6 == variableId) {
                setItem((TitleAndSimpleItemListModuleData) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
