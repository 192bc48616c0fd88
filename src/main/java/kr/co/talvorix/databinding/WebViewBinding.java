/*
 * Binds a root LinearLayout and a WebView: mapBindings finds the root in slot 0 and the WebView in
 * slot 1 of a two-slot array. The WebView goes to the superclass, while the root is kept privately
 * with its tag cleared. The dirty flag is a single bit that invalidateAll sets and executeBindings
 * clears.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

public class WebViewBinding extends WebContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // webContents is the only id-mapped view, which is why the array size passed to mapBindings is
    // 2.
    viewIds.put(R.id.webContents, 1);
  }
  @NonNull
  private final LinearLayout linearRoot;

  private long mDirtyFlags = -1L;

  public WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed, matching onFieldChange, which always returns false.
    super(bindingComponent, root, 0
      , (WebView) bindings[1]
      );
    this.linearRoot = (LinearLayout) bindings[0];
    this.linearRoot.setTag(null);
    setRootTag(root);
    // Requests the first binding pass; hasPendingBindings returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
