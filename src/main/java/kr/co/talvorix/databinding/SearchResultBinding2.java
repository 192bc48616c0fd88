/*
 * Binds a search result screen: a LinearLayout root, a recycler view found by id, and an included
 * search header whose own binding receives the SearchViewModel. setItem stores the view model,
 * sets bit 0x2 and schedules a rebind. A whole-object change reported by the header sets bit 0x1,
 * and invalidateAll sets 0x4 and also invalidates the header. executeBindings passes the view
 * model to the header only when bit 0x2 or 0x4 is set, then always lets the header run its own
 * pending bindings.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class SearchResultBinding2 extends SearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included header at 1 and the recycler view at 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0
                    , new String[] {"include_header_search"}
                    , new int[] {1}
                    , new int[] {kr.co.talvorix.R.layout.include_header_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    private long mDirtyFlags = -1L;

    public SearchResultBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    private SearchResultBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 1 is the number of local field ids; the header is id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (kr.co.talvorix.databinding.SearchBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (kr.co.talvorix.ui.custom_ui.OrientationAwareRecyclerView) bindings[2]
        );
        // Makes the header route its rebind requests through this binding.
        setContainedBinding(this.header);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeHeaderSearch(kr.co.talvorix.databinding.SearchBarBinding headerSearch, int fieldId) {
        // Only the whole-object change id 0 is handled; any other id returns false without marking
        // anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable kr.co.talvorix.ui.search.ui.SearchViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 24 is the same property id that setVariable matches.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field declaration
        @Nullable kr.co.talvorix.ui.search.ui.SearchViewModel item = this.item;
        // 0x6 covers setItem's 0x2 and invalidateAll's 0x4. A header-only change gives 0x1 & 0x6 =
        // 0, so the model is not passed again.
        if ((dirtyFlags & 0x6L) != 0) {
            // Bind header item:SearchViewModel
            this.header.setViewModel(item);
        }
        // Runs even when nothing here changed, so changes made by setViewModel or by the header
        // itself are applied in this same pass.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header counts too, so a change inside the header alone still reports pending work.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x6 mask, so a full rebind passes the view model to the header
                // again.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only property id 24 is accepted; other ids return false.
            if (24 == variableId) {
                setItem((kr.co.talvorix.ui.search.ui.SearchViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderSearch((kr.co.talvorix.databinding.SearchBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header gets the same owner, so its observers follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

}
