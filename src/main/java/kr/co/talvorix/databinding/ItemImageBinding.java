/*
 * Binds a MenuModuleItem to a row: its title goes to titleText, and its badge image URL both
 * toggles and loads icon. Setting the model, or invalidating, marks a dirty bit and requests a
 * rebind. executeBindings later reads and clears the bits under a lock and pushes values into the
 * views. The view fields and mViewModel are inherited from AbstractBannerBinding; this class
 * supplies the view lookup and binding logic.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.R;
import kr.co.talvorix.arklibrary.util.ViewUtils;
import app.module.data.MenuModuleItem;

public class ItemImageBinding extends AbstractBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array: clip_layout to 3 and animation_image to 4.
     * Slots 0 to 2 are found by tag rather than through this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clip_layout, 3);
        sViewsWithIds.put(R.id.animation_image, 4);
    }
    /**
     * The root ConstraintLayout from slot 0; it receives no bound values and only has its tag
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, one slot per bound or id-mapped view, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the views in the order the superclass expects:
        // animation image, clipping layout, icon, title.
        super(bindingComponent, root, 0
                , (kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView) bindings[4]
                , (kr.co.talvorix.view.custom.RoundClippingLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setTag(null) removes the lookup tags from the root, icon and titleText once their
        // references are held.
        this.mboundView0.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds the current state even when no model has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so this alone forces
            // every view to be rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether from invalidateAll or setViewModel, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id is ignored and reported with false. A value
        // that is not a MenuModuleItem throws ClassCastException.
        if (6 == variableId) {
            setViewModel((MenuModuleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MenuModuleItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Sets bit 0x1 under the lock. Right after construction the flags are 0x2, so they
            // become 0x3 and the next pass rebinds all views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 6 that setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passed 0), so every change is
        // declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setViewModel running during this pass leaves
        // a fresh bit that a later pass picks up.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewBadgeDisplayImgUrl = null;
        java.lang.String viewModelTitle = null;
        boolean viewModelNewBadgeDisplayImgUrlIsEmpty = false;
        MenuModuleItem viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both strings stay null, the badge URL counts as empty, and
            // titleText is set to null.
            if (viewModel != null) {
                // read viewModel.newBadgeDisplayImgUrl
                viewModelNewBadgeDisplayImgUrl = viewModel.getNewBadgeDisplayImgUrl();
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // read TextUtils.isEmpty(viewModel.newBadgeDisplayImgUrl)
            viewModelNewBadgeDisplayImgUrlIsEmpty = android.text.TextUtils.isEmpty(viewModelNewBadgeDisplayImgUrl);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextUtils.isEmpty treats null and "" alike, so the visibility argument is false for
            // either. loadUrl still receives the URL in both cases.
            ViewUtils.setVisibleOrGone(this.icon, !viewModelNewBadgeDisplayImgUrlIsEmpty);
            ViewUtils.loadUrl(this.icon, viewModelNewBadgeDisplayImgUrl, null);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
