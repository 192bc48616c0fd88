/*
 * Fills a drawer menu row from a DrawerMenuModuleItem, loading its image URL into the icon and its
 * title into the title text. The constructor maps the root and three identified views, passes them
 * on to the superclass and schedules a first pass. Calling setContent or setVariable with id 6
 * stores the item and marks it dirty, and executeBindings later copies the values into the views.
 * Two dirty bits are used: 0x1 for a new item and 0x2 for a full invalidation.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class AnimatedImageBinding extends AnimationImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout; the icon, animation and title take slots 1 to 3.
        sViewsWithIds.put(R.id.drawer_icon, 1);
        sViewsWithIds.put(R.id.drawer_animation, 2);
        sViewsWithIds.put(R.id.drawer_title, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AnimatedImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root plus the three identified views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AnimatedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the animation first, then the icon, then the title, so the slot
        // indexes appear out of order here.
        super(bindingComponent, root, 0
            , (kr.co.talvorix.arklibrary.widget.ui.ArkAnimationImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root container's plain tag; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full refresh; executeBindings tests it together with the item
            // bit 0x1.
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
        // Only id 6 is accepted; any other id returns false without changing anything.
        if (6 == variableId) {
            setContent((app.module.data.DrawerMenuModuleItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable app.module.data.DrawerMenuModuleItem content) {
        // The item is stored first, then its dirty bit is set under the lock, so a pass that runs
        // afterwards sees both.
        this.content = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered here, so every change notice is ignored and false is
        // returned.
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
        app.module.data.DrawerMenuModuleItem content = this.content;
        // Runs when the item changed or everything was invalidated; for example, right after
        // construction the flags are 0x2, 0x2 & 0x3 is nonzero, and the views are filled even if
        // no item has been set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item set, both a null URL and a null title are passed on, so the icon and
            // the title text are emptied rather than left with old values.
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.iconImage, content != null ? content.getImageUrl() : null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, content != null ? content.getTitle() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
