/*
 * Makes a recent-keyword card clickable using a RecentKeywordItem. setData stores the item, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then passes the item's landing URL and
 * keyword to ViewBindings.setTrackedClickListener on the card root. The icon, title and subtitle
 * views are found and handed to the superclass, but this class writes nothing into them.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.keyword.RecentKeywordItem;
import kr.co.talvorix.etc.ViewBindings;
import kr.co.talvorix.R;

public class InfoBannerBinding extends IconTextBinding2 {

    /**
     * The root ConstraintLayout from slot 0, kept here because it receives the click listener.
     */
    private final ConstraintLayout infoCard;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.recent_keyword_icon, 1);
        viewIdToIndex.put(R.id.recent_keyword_title, 2);
        viewIdToIndex.put(R.id.recent_keyword_subtitle, 3);
    }

    /**
     * Bit 0x1 marks new data and bit 0x2 a full invalidation; the constructor sets 0x2 so the
     * first pass always runs.
     */
    private long dirtyFlags = -1L;

    public InfoBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex)
        );
    }

    private InfoBannerBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]
        );

        this.infoCard = (ConstraintLayout) bindings[0];
        this.infoCard.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The cast throws ClassCastException for a value of another type, while null passes it and
        // clears the stored item.
        if (6 == variableId) {
            setData((RecentKeywordItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setData(@Nullable RecentKeywordItem data) {
        this.data = data;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String landingUrl = null;
        String keyword = null;

        RecentKeywordItem localData = data;

        // With null data the listener call still happens on the next pass, with a null URL and
        // keyword.
        final long changedBits = dirtyFlags & 0x3L;
        if (changedBits != 0) {
            if (localData != null) {
                landingUrl = localData.getLandingUrl();
                keyword = localData.getKeyword();
            }
        }

        if (changedBits != 0) {
            ViewBindings.setTrackedClickListener(infoCard, null, landingUrl, keyword, null, false);
        }
    }
}
