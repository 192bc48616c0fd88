/*
 * Binds a ConstraintLayout row (two images, a title, a subtitle, a badge and a RecyclerView) to an
 * ExhibitionT3Data presenter. setPresenter, also reached through setVariable with id 6, stores the
 * presenter, raises flag 0x1 and asks for a rebind. executeBindings then loads the main image URL
 * into the left image and copies the title and subtitle into the two text views. With a null
 * presenter the same three views are cleared. The right image, badge and list are only exposed and
 * are not written here.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class HeaderBinding2 extends ThumbnailRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 6, and slot 0 is the root.
        sViewsWithIds.put(R.id.exhibition_t3_image, 1);
        sViewsWithIds.put(R.id.exhibition_t3_image_right, 2);
        sViewsWithIds.put(R.id.exhibition_t3_title, 3);
        sViewsWithIds.put(R.id.exhibition_t3_subtitle, 4);
        sViewsWithIds.put(R.id.exhibition_t3_badge, 5);
        sViewsWithIds.put(R.id.exhibition_t3_list, 6);
    }


    public HeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: the list (slot 6) and the badge (slot 5) are
        // passed before the title and subtitle (slots 3 and 4).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full refresh and 0x1 a presenter change, and executeBindings acts on
            // either one.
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
        // Variable id 6 is the only one accepted; any other id returns false, so the caller knows
        // it was not taken.
        if (6 == variableId) {
            setPresenter((app.module.data.ExhibitionT3Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable app.module.data.ExhibitionT3Data presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property 6, the same id setVariable accepts, before a pass is
        // scheduled.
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
        app.module.data.ExhibitionT3Data presenter = this.mPresenter;
        // The 0x3 mask covers both bits. Right after construction the flags are 0x2, and 0x2 & 0x3
        // = 2, so the first pass runs even before any presenter is set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.thumbnailLeft, presenter.getMainImg(), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, presenter.getTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, presenter.getSubTitle());
            } else {
            kr.co.talvorix.arklibrary.util.ViewUtils.loadUrl(this.thumbnailLeft, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, null);
            }
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
