/*
 * Binds a row made of a title text, a HorizontalScrollView, a LinearLayout and a plain View, plus
 * a root ConstraintLayout held in this class. mapBindings fills five slots, and the superclass
 * receives slots 4 down to 1. The dirty state is one bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class ScrollBinding extends ScrollChipBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tvScrollTitle, 1);
    viewIds.put(R.id.scrollScrollView, 2);
    viewIds.put(R.id.contentView, 3);
    // Slot 4 reaches the superclass as a plain View, so any View subclass in the layout fits the
    // cast.
    viewIds.put(R.id.fildterEtc, 4);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  private ScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (View) bindings[4]
      , (LinearLayout) bindings[3]
      , (HorizontalScrollView) bindings[2]
      , (TextView) bindings[1]
      );
    // The root is kept here because the superclass constructor takes no parameter for it; clearing
    // its tag removes the marker that mapBindings used.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1L stays set until executeBindings runs, and every hasPendingBindings call in between
      // returns true.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
