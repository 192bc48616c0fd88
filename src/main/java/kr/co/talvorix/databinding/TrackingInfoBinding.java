/*
 * Concrete binding that shows a TrendKeywordItem. On each rebind it writes the item's keyword into
 * the title and passes the root, the item's tracking info, landing URL and keyword, and
 * KeywordType.POPULAR_KEYWORD to ViewBindings.setTrackedClickListener. setViewModel and
 * invalidateAll each set a dirty bit and request a rebind. executeBindings then takes and clears
 * the bits under the lock and updates the views; a null item leaves all three values null.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.keyword.KeywordType;
import app.keyword.TrendKeywordItem;
import kr.co.talvorix.R;
import kr.co.talvorix.data.module.TrackingInfoItem;
import kr.co.talvorix.etc.ViewBindings;

public class TrackingInfoBinding extends ConstraintTextBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only this label is located by id, in slot 2; mapBindings fills the other two of the three
    // slots from the layout's binding tags.
    sViewsWithIds.put(R.id.popular_keyword_label, 2);
  }

  public TrackingInfoBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TrackingInfoBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.constraintLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable TrendKeywordItem viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 6 is the same id that setVariable accepts for the view model, so observers of that property
    // are told it changed before the rebind is requested.
    notifyPropertyChanged(6);
    super.requestRebind();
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
    if (6 == variableId) {
      setViewModel((TrendKeywordItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing inside the lock means a setViewModel call made during this pass
      // sets fresh bits and causes another pass, rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String keyword = null;
    String landingUrl = null;
    TrackingInfoItem trackingInfo = null;
    TrendKeywordItem viewModel = mViewModel;

    // Worked case: right after construction, invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2, so the
    // views bind even if no item was ever set; after setViewModel alone the value is 0x1, which
    // passes as well.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.landingUrl
          landingUrl = viewModel.getLandingUrl();
          // read viewModel.trackingInfo
          trackingInfo = viewModel.getTrackingInfo();
          // read viewModel.keyword
          keyword = viewModel.getKeyword();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.setTrackedClickListener(this.constraintLayout, trackingInfo/* trackingInfo */, landingUrl/* landingUrl */, keyword/* keyword */, KeywordType.POPULAR_KEYWORD/* keywordType */, false);
      TextViewBindingAdapter.setText(this.title, keyword);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
