/*
 * Holds final references to a divider, a top and a bottom ConstraintLayout panel and a title
 * TextView. A subclass sets them once through the constructor, and this class declares no inflate
 * factory.
 */
package kr.co.talvorix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptionPanelBinding extends ViewDataBinding {

    public final android.view.View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout topPanel;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomPanel;
    public final android.widget.TextView title;

    protected OptionPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View divider
            , androidx.constraintlayout.widget.ConstraintLayout topPanel
            , androidx.constraintlayout.widget.ConstraintLayout bottomPanel
            , android.widget.TextView title
    ) {
        // The base constructor runs first, and the four fields are assigned exactly once
        // afterward.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.title = title;
    }
}
