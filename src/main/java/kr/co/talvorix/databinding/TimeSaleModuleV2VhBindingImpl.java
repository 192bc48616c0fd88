/*
 * Binds a TimeSaleItemV2Data, held in the viewModel field, to a module row with thirteen looked-up
 * views, and copies its title and description into titleText and subtitleText. The data arrives
 * through setViewModel or through setVariable with id 24. Setting it ORs bit 0x1 into mDirtyFlags,
 * invalidateAll sets 0x2, and both call requestRebind. executeBindings takes and clears the flags
 * under the lock and writes the two texts when either bit is set. The other eleven views are
 * passed to the superclass but are not written here.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class TimeSaleModuleV2VhBindingImpl extends MultiPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen ids map to slots 1 to 13; root_layout takes slot 13 even though the superclass
        // receives it first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.banner_image, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.price_text, 6);
        sViewsWithIds.put(R.id.discount_text, 7);
        sViewsWithIds.put(R.id.original_price_text, 8);
        sViewsWithIds.put(R.id.delivery_text, 9);
        sViewsWithIds.put(R.id.review_text, 10);
        sViewsWithIds.put(R.id.rating_text, 11);
        sViewsWithIds.put(R.id.count_text, 12);
        sViewsWithIds.put(R.id.root_layout, 13);
    }

    public TimeSaleModuleV2VhBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, one more than the highest slot number, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TimeSaleModuleV2VhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order: slot 13 goes
        // first, then slots 1 to 12 in sequence, so reordering either list misassigns views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        setRootTag(root);
        // Ensures the two texts are written on the first pass, as empty text while viewModel is
        // still null.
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
        // 24 is the only id accepted, and setViewModel passes the same id to
        // notifyPropertyChanged.
        if (24 == variableId) {
            setViewModel((app.module.data.TimeSaleItemV2Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.module.data.TimeSaleItemV2Data viewModel) {
        // Stored before the flag is raised, so the pass that the flag triggers reads the new
        // value.
        this.viewModel = viewModel;
        synchronized(this) {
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
        app.module.data.TimeSaleItemV2Data viewModel = this.viewModel;
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so both texts are
        // rewritten; with a null viewModel each receives null and shows empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModel != null ? viewModel.getTitle() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModel != null ? viewModel.getDescription() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
