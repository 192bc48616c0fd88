/*
 * Creates a SearchItemV2Binding from an inflated search_item_v2 tree. It maps nineteen view ids to
 * slots 1 to 19 of a bindings array and casts each slot to the type the superclass constructor
 * expects. Slot 0 becomes itemLayout. With no variables or observable fields, the rebind cycle
 * tracks one bit: invalidateAll sets it and queues a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class SearchItemV2BindingImpl extends SearchItemV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the constructor's arguments one to one. For example,
        // R.id.wish_button gets slot 5, is cast to ArkAnimationImageView and becomes wishButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.brand_text, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.wish_button, 5);
        sViewsWithIds.put(R.id.wish_click_area, 6);
        sViewsWithIds.put(R.id.lowest_price_view, 7);
        sViewsWithIds.put(R.id.price_text, 8);
        sViewsWithIds.put(R.id.discount_rate_text, 9);
        sViewsWithIds.put(R.id.original_price_text, 10);
        sViewsWithIds.put(R.id.frame_view, 11);
        sViewsWithIds.put(R.id.tracking_view, 12);
        sViewsWithIds.put(R.id.badge_container, 13);
        sViewsWithIds.put(R.id.badge_layout, 14);
        sViewsWithIds.put(R.id.chip_container, 15);
        sViewsWithIds.put(R.id.like_layout, 16);
        sViewsWithIds.put(R.id.like_count_text, 17);
        sViewsWithIds.put(R.id.review_layout, 18);
        sViewsWithIds.put(R.id.review_score_text, 19);
    }

    public SearchItemV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots: index 0 plus the nineteen mapped ids, 1 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SearchItemV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 has no entry in sViewsWithIds; mapBindings fills it and it is passed as
        // itemLayout. Every slot is cast here, so a view of another type fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (kr.co.talvorix.common.ui.indicator.DotIndicator) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (kr.co.talvorix.arklibrary.widget.ui.FlowLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (kr.co.talvorix.arklibrary.widget.ui.FlowLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Stores this binding on the root view so it can be found from the view afterwards.
        setRootTag(root);
        // Sets the dirty bit and queues the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, because the layout has nothing but a full
                // invalidation to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a queued rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so any id is refused with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means an invalidation arriving after this line
            // schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
