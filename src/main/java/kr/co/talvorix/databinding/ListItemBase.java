/*
 * Exposes two ImageViews and two TextViews of one layout as public final fields, filled by the
 * protected constructor that each concrete subclass calls with views it has already mapped.
 */
package kr.co.talvorix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBase extends ViewDataBinding {
    @NonNull
    public final ImageView nightPushCheck;
    @NonNull
    public final TextView nightPushLabel;
    @NonNull
    public final TextView agreeButton;
    @NonNull
    public final ImageView closeButton;

    protected ListItemBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView nightPushCheck
        , TextView nightPushLabel
        , TextView agreeButton
        , ImageView closeButton
    ) {
        // The base constructor runs first; each view is then kept exactly as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.nightPushCheck = nightPushCheck;
        this.nightPushLabel = nightPushLabel;
        this.agreeButton = agreeButton;
        this.closeButton = closeButton;
    }
}
