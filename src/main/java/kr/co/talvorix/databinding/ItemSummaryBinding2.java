/*
 * Binds a MagazineItem to the views held by UserProfileBinding: category, description and title go
 * to three TextViews, and the image URL goes to an ImageView. setUserModule and invalidateAll set
 * dirty bits and request a rebind. executeBindings reads and clears the bits under a lock and
 * pushes every value in one pass. The view fields and userModule are inherited; this class
 * supplies view lookup and binding.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kr.co.talvorix.arklibrary.util.ViewUtils;
import kr.co.talvorix.data.module.MagazineItem;

public class ItemSummaryBinding2 extends UserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; all five slots come from tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSummaryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root ConstraintLayout, and slots 1 to 4 are the image view and
        // the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass constructor as text 2, text 4, image 1, text 3, in the order
        // its parameters expect.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.nameTextView.setTag(null);
        this.descTextView.setTag(null);
        this.profileImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.levelTextView.setTag(null);
        setRootTag(root);
        // Starts with every view dirty, so the first pass binds even when no module has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 test in executeBindings, so a full rebind follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 6 is handled; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        if (6 == variableId) {
            setUserModule((MagazineItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserModule(@Nullable MagazineItem userModule) {
        this.userModule = userModule;
        synchronized (this) {
            // Sets bit 0x1 under the lock. Together with the initial 0x2 this gives 0x3, and
            // executeBindings treats either bit the same way.
            mDirtyFlags |= 0x1L;
        }
        // Fires a change for id 6 before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so every local field change is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setUserModule that races with this pass
        // leaves a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userModuleTitle = null;
        java.lang.String userModuleImg = null;
        java.lang.String userModuleDesc = null;
        java.lang.String userModuleCategory = null;
        MagazineItem userModule = this.userModule;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null module leaves all four strings null, so the text views are set to null and
            // loadUrl gets a null URL.
            if (userModule != null) {
                // read userModule.title
                userModuleTitle = userModule.getTitle();
                // read userModule.img
                userModuleImg = userModule.getImageUrl();
                // read userModule.desc
                userModuleDesc = userModule.getDesc();
                // read userModule.category
                userModuleCategory = userModule.getCategory();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The mapping is crosswise: category goes into nameTextView and title into
            // levelTextView. For example, a module with category "A" and title "B" shows "A" in
            // nameTextView and "B" in levelTextView.
            TextViewBindingAdapter.setText(this.nameTextView, userModuleCategory);
            TextViewBindingAdapter.setText(this.descTextView, userModuleDesc);
            ViewUtils.loadUrl(this.profileImageView, userModuleImg, null);
            TextViewBindingAdapter.setText(this.levelTextView, userModuleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModule
        flag 1 (0x2L): null
    flag mapping end*/
}
