/*
 * Binds one gallery cell to a MediaItem payload and a Selection. It shows a check mark with the
 * cell's pick order and routes clicks on the root to the item's listener. Position and selection
 * come through setVariable ids 13 and 18. The payload is set by setPayload, which also registers
 * it as observed field 0 so its change notifications reach onFieldChange. Every setter and
 * notification raises its own bit and requests a rebind, and executeBindings recomputes the whole
 * cell from the current values.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ItemGalleryMainBindingImpl extends ImageSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_image, 1);
        sViewsWithIds.put(R.id.check_view, 2);
    }

    public ItemGalleryMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGalleryMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the payload is an observable tracked in
        // updateRegistration slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 follows the three variable bits (payload 0x1, position 0x2, selection 0x4),
                // so the mask 0xf in executeBindings covers every reason to rebind.
                mDirtyFlags = 0x8L;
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
        if (13 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (18 == variableId) {
            setSelection((kr.co.talvorix.ui.image_editor.Selection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayload(@Nullable ui.imagepicker.MediaItem payload) {
        // Registering slot 0 moves the change listener from any previous payload to this one, so
        // only the current payload triggers rebinds.
        updateRegistration(0, payload);
        this.mPayload = payload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setSelection(@Nullable kr.co.talvorix.ui.image_editor.Selection selection) {
        this.mSelection = selection;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The payload's notifyChange (a pick or unpick) rebinds its mark and order.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        ui.imagepicker.MediaItem payload = this.mPayload;
        java.lang.Integer position = this.mPosition;
        kr.co.talvorix.ui.image_editor.Selection selection = this.mSelection;
        if ((dirtyFlags & 0xfL) != 0) {
            final ui.imagepicker.MediaItem boundPayload = payload;
            // The cell counts as picked only when both payload and selection exist and the
            // selection contains the payload's id.
            boolean selected = boundPayload != null && selection != null && selection.contains(boundPayload.getId());
            this.checkView.setSelected(selected);
            int order = 0;
            if (selected) {
                java.util.List<kr.co.talvorix.ui.image_editor.data.Media> picked = selection.getItemList();
                // The order is the 1-based index of the first entry with the payload's id: with
                // picked ids 5, 9, 12 and a payload id of 9, the loop stops at i = 1 and order
                // becomes 2.
                for (int i = 0; i < picked.size(); i++) {
                    if (picked.get(i).getId() == boundPayload.getId()) {
                        order = i + 1;
                        break;
                    }
                }
            }
            // An order of 0 means not picked or not found in the list, and the text is cleared
            // instead of showing 0.
            this.checkView.setText(order > 0 ? String.valueOf(order) : null);
            // The lambda captures the payload bound in this pass, and a null payload removes the
            // click listener entirely.
            this.getRoot().setOnClickListener(boundPayload == null ? null : v -> boundPayload.getListener().onClick(boundPayload));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
