/*
 * Binds a card row to one RapidRiseKeywordItem. The row has a MaterialCardView, a title TextView
 * and a subtitle TextView. setVariable with id 24 or setViewModel stores the item, raises bit 0x1
 * and requests a rebind, and invalidateAll uses 0x2. executeBindings clears the bits under the
 * lock, sets a "#" prefix and the keyword as texts, and attaches a tracked click listener to the
 * root.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemRapidRiseKeywordBindingImpl extends CardItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots; slot 0 is the root, so the count of 4 below covers the root plus
        // these three.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
    }

    public ItemRapidRiseKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRapidRiseKeywordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is not passed on; only the card and the two TextViews reach the
        // superclass.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 is the only accepted id, and the cast fails for any other type.
        if (24 == variableId) {
            setViewModel((app.keyword.RapidRiseKeywordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.keyword.RapidRiseKeywordItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings either sees it or
            // leaves it for the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.keyword.RapidRiseKeywordItem viewModel = this.mViewModel;
        // Mask 0x3 joins the setter bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {
            // The title is the fixed text "#" only while an item is set. With a null item, both
            // texts become null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModel != null ? "#" : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModel != null ? viewModel.getKeyword() : null);
            // The root gets the item's tracking info, landing URL and keyword, tagged as
            // KeywordType.RAPID_KEYWORD with false as the last flag. With a null item, the first
            // three arguments are all null.
            kr.co.talvorix.etc.ViewBindings.setTrackedClickListener(this.getRoot(), viewModel != null ? viewModel.getTrackingInfo() : null, viewModel != null ? viewModel.getLandingUrl() : null, viewModel != null ? viewModel.getKeyword() : null, app.keyword.KeywordType.RAPID_KEYWORD, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
