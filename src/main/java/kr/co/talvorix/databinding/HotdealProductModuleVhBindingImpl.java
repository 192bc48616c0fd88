/*
 * Binds a hot-deal product row to a HotDealProductModuleData view model, covering the image,
 * brand, name, prices, discount, remaining-time text and a sold-out marker. A FlowLayout and a
 * badge image are only exposed. setViewModel, also reached through setVariable with id 6, stores
 * the model, raises flag 0x1 and schedules a pass. executeBindings then loads the image URL and
 * copies the text values into the views. The sold-out view is shown only when isSoldOut yields
 * true.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class HotdealProductModuleVhBindingImpl extends FlowTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ten ids fill slots 1 to 10, and slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.hotdeal_image, 1);
        sViewsWithIds.put(R.id.hotdeal_badge, 2);
        sViewsWithIds.put(R.id.hotdeal_remain, 3);
        sViewsWithIds.put(R.id.hotdeal_brand, 4);
        sViewsWithIds.put(R.id.hotdeal_name, 5);
        sViewsWithIds.put(R.id.hotdeal_discount, 6);
        sViewsWithIds.put(R.id.hotdeal_price, 7);
        sViewsWithIds.put(R.id.hotdeal_original_price, 8);
        sViewsWithIds.put(R.id.hotdeal_sold_out, 9);
        sViewsWithIds.put(R.id.hotdeal_tags, 10);
    }


    public HotdealProductModuleVhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HotdealProductModuleVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slots are passed out of index order;
        // for example, the FlowLayout in slot 10 comes fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (kr.co.talvorix.arklibrary.widget.ui.FlowLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means a full refresh and 0x1 a model change, and both fall inside the 0x3 mask
            // checked in executeBindings.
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
        // Only id 6 is accepted and sent on to setViewModel, and the cast throws
        // ClassCastException if variable is of another type.
        if (6 == variableId) {
            setViewModel((app.module.data.HotDealProductModuleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.module.data.HotDealProductModuleData viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 6 matches the id setVariable accepts.
        notifyPropertyChanged(6);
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
        app.module.data.HotDealProductModuleData viewModel = this.viewModel;
        // For example, if setViewModel runs before any pass, the flags become 0x2 | 0x1 = 0x3, and
        // since 0x3 & 0x3 is nonzero, a single pass applies the model.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.iconImage, viewModel.getImageUrl(), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModel.getBrand());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModel.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModel.getSellPrice());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, viewModel.getDiscountRate());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, viewModel.getNormalPrice());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, viewModel.getDisplayRemainDate());
            // Boolean.TRUE.equals treats null and false alike. Either one hides the view with
            // GONE, which also frees its space, unlike INVISIBLE.
            this.reviewText.setVisibility(java.lang.Boolean.TRUE.equals(viewModel.isSoldOut()) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
