/*
 * Exposes the empty-title spacer, title, divider, message and yes and no views of the
 * dialog_app_review layout, and holds a RatingDialogFragment handler. setHandler is left abstract
 * for the concrete binding, while getHandler returns whatever mHandler holds, which is null until
 * assigned. Three inflate overloads and bind create the binding or attach it to an existing view,
 * and they use the default DataBindingComponent unless a component is given.
 */
package kr.co.talvorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.talvorix.R;

/**
 * RatingDialogFragment: title, message and the yes / no buttons.
 */
public abstract class HeaderOffsetAnimation extends ViewDataBinding {
    @NonNull
    public final android.view.View emptyTitleView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View titleDivider;

    @NonNull
    public final android.widget.TextView contentText;

    @NonNull
    public final android.widget.TextView yesButton;

    @NonNull
    public final android.widget.TextView noButton;

    /**
     * This is null until a handler is assigned, and getHandler returns it as it is.
     */
    @Nullable
    protected dialog.RatingDialogFragment mHandler;

    protected HeaderOffsetAnimation(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View emptyTitleView,
            android.widget.TextView titleText,
            android.view.View titleDivider,
            android.widget.TextView contentText,
            android.widget.TextView yesButton,
            android.widget.TextView noButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyTitleView = emptyTitleView;
        this.titleText = titleText;
        this.titleDivider = titleDivider;
        this.contentText = contentText;
        this.yesButton = yesButton;
        this.noButton = noButton;
    }

    /**
     * The concrete binding implements this and decides how the handler reaches the views.
     */
    public abstract void setHandler(@Nullable dialog.RatingDialogFragment handler);

    @Nullable
    public dialog.RatingDialogFragment getHandler() {
        return mHandler;
    }

    @NonNull
    public static HeaderOffsetAnimation inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeaderOffsetAnimation inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id passed here tells the library which concrete binding to build.
        return ViewDataBinding.<HeaderOffsetAnimation>inflateInternal(inflater, R.layout.dialog_app_review, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderOffsetAnimation inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and without attaching, so the dialog root takes no layout
        // params from a container.
        return ViewDataBinding.<HeaderOffsetAnimation>inflateInternal(inflater, R.layout.dialog_app_review, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderOffsetAnimation bind(@NonNull View view) {
        // This method, unlike the inflate methods, has no @NonNull mark, and view must be the root
        // of a dialog_app_review layout for the cast to hold.
        return (HeaderOffsetAnimation) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_app_review);
    }
}
