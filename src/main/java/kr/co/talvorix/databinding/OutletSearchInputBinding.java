/*
 * Two-way binds a search text field to the view model's keyword StateFlow. executeBindings
 * registers that flow at local field 0, so each new value comes back through onFieldChange and
 * onTextStateChanged as flag 0x1 and triggers a rebind. The rebind writes the text, picks a
 * regular or semi-bold font and shows the clear button only when the keyword has text. In the
 * other direction, the inverse listener attached on a full rebind pushes every edit into the same
 * flow, closing the loop.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

@SuppressWarnings("unchecked")
public class OutletSearchInputBinding extends kr.co.talvorix.databinding.OutletSearchBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root, the search field and the clear button sit in slots 0 to 2 and are found
        // through their cleared tags. The icon and the title are found by id.
        sViewsWithIds.put(kr.co.talvorix.R.id.searchIcon, 3);
        sViewsWithIds.put(kr.co.talvorix.R.id.titleText, 4);
    }
    private androidx.databinding.InverseBindingListener textChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.getKeywordState()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelGetKeywordState = null;
            // Both the view model and its flow may be null. In either case the edit is dropped and
            // the text field keeps only its local text.
            kr.co.talvorix.ui.outlet_search.ui.OutletSearchViewModel viewModel = OutletSearchInputBinding.this.viewModel;
            boolean viewModelNotNull = false;
            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {


                viewModelGetKeywordState = viewModel.getKeywordState();




                if (viewModelGetKeywordState != null) {
                    viewModelGetKeywordState.setValue(text);
                }
            }
        }
    };

    public OutletSearchInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OutletSearchInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the keyword StateFlow.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.clearButton.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // The initial full rebind (0x4) attaches the clear-button helper and the text watcher.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((kr.co.talvorix.ui.outlet_search.ui.OutletSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.talvorix.ui.outlet_search.ui.OutletSearchViewModel viewModel) {
        // The view model itself is not observed. Flag 0x2 makes the next rebind fetch its flow and
        // re-register it.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextStateChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTextStateChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> textState, int fieldId) {
        // fieldId 0 is the flow's value change. Setting 0x1 and returning true schedules a rebind
        // that copies the new value into the field.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String textStateFlowValue = null;
        kr.co.talvorix.etc.PretendardFont font = null;
        kr.co.talvorix.ui.outlet_search.ui.OutletSearchViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> keywordState = null;
        boolean keywordEmpty = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    keywordState = viewModel.getKeywordState();
                }
                // Registering on every pass keeps the observer on the current view model's flow,
                // or removes it when the view model or the flow is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, keywordState);


                if (keywordState != null) {
                    textStateFlowValue = keywordState.getValue();
                }


                if (textStateFlowValue != null) {
                    keywordEmpty = textStateFlowValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(keywordEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Empty text "" selects PRETENDARD_REGULAR and makes the clear button gone. Text "ab"
            // selects PRETENDARD_SEMI_BOLD and makes the button visible.
            font = ((keywordEmpty) ? (kr.co.talvorix.etc.PretendardFont.PRETENDARD_REGULAR) : (kr.co.talvorix.etc.PretendardFont.PRETENDARD_SEMI_BOLD));
            // from here on true when the keyword has text
            keywordEmpty = !keywordEmpty;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            kr.co.talvorix.arklibrary.util.ViewUtils.setVisibleOrGone(this.clearButton, keywordEmpty);
            // The flow's value is written back into the field it came from. setText skips text
            // that has not changed, so an edit that returns through the flow does not replace the
            // field's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, textStateFlowValue);
            kr.co.talvorix.etc.ViewBindings.setFont(this.searchInput, font);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // These hooks are attached only on a full rebind, because the watcher and listener
            // persist on the view.
            kr.co.talvorix.etc.ViewBindings.bindClearButton(this.searchInput, this.clearButton, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
        }
    }
    // 0x1 keyword state, 0x2 view model, 0x4 full rebind, 0x8-0x40 empty/non-empty branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
