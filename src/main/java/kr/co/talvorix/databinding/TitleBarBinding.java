/*
 * Concrete binding for a FrameLayout root that holds a title TextView; it tracks dirty flags but
 * binds no variables. The constructor maps the views into an array, passes the title to
 * ViewTextBinding and schedules a first pass through invalidateAll. executeBindings then only
 * clears the flag.
 */
package kr.co.talvorix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import kr.co.talvorix.R;

public class TitleBarBinding extends ViewTextBinding {
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps R.id.title_text to slot 1 of the two-slot array that mapBindings fills. Slot 0 is read
     * as the root FrameLayout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {
        viewIdMap.put(R.id.title_text, 1);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root layout's tag before setRootTag stores this binding on the passed root
        // view.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
