/*
 * Binds a toolbar with back and done icons and a title to one ContentsViewModel. It wires the
 * three click handlers and shows the model's title and action state from LiveData. Setting the
 * item raises dirty bit 0x1, while invalidateAll or a change in either observed LiveData raises
 * 0x2. executeBindings runs its body whenever either bit is set. Each pass registers the current
 * model's title and enabled LiveData on local fields 0 and 1, so replacing the item moves
 * observation to the new model's streams.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class IncludeToolbarBindingImpl extends DualIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_back, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.toolbar_done, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two local fields: 0 for the title LiveData and 1 for the action-enabled
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit for a full refresh, so the first pass rebinds even before any item is
            // set.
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
        // Id 6 is the only variable this layout accepts. Any other id returns false and leaves the
        // item unchanged.
        if (6 == variableId) {
            setItem((contents.ContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable contents.ContentsViewModel item) {
        this.mItem = item;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a full invalidation raised earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Fields 0 and 1 both set 0x2, and returning true requests a rebind. Example: the
            // title posts a new value, the flags become 0x2, and the next pass sees 0x2 & 0x3 =
            // 0x2 and re-applies everything.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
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
        contents.ContentsViewModel item = this.mItem;
        // Either bit re-runs every assignment below. There is no finer split by which source
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            final contents.ContentsViewModel toolbar = item;
            // A null item sets all three click listeners to null, so no old handler stays
            // attached.
            this.icon.setOnClickListener(toolbar == null ? null : toolbar::onBackClick);
            this.badge.setOnClickListener(toolbar == null ? null : toolbar::onActionClick);
            this.label.setOnClickListener(toolbar == null ? null : toolbar::onTitleClick);
            androidx.lifecycle.LiveData<java.lang.String> title = toolbar == null ? null : toolbar.getTitle();
            // Ties local field 0 to this title source so that its changes reach onFieldChange. The
            // text is then read from its current value.
            updateLiveDataRegistration(0, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title == null ? null : title.getValue());
            androidx.lifecycle.LiveData<java.lang.Boolean> enabled = toolbar == null ? null : toolbar.getActionEnabled();
            updateLiveDataRegistration(1, enabled);
            // The done icon stays enabled unless the LiveData holds Boolean.FALSE. A null item, a
            // null LiveData or a null value all give true.
            this.badge.setEnabled(enabled == null || !java.lang.Boolean.FALSE.equals(enabled.getValue()));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
