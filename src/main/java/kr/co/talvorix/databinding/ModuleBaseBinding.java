/*
 * Gives typed access to the many views of the app_footer_vh layout and holds one nullable
 * FooterModule. An instance comes either from inflate, which inflates the layout and builds the
 * binding, or from bind, which attaches to a view already inflated from that layout. Either way, a
 * subclass constructor passes the found views to the protected constructor in a fixed order. The
 * views are only stored here. Writing module data into them is left to whatever implements
 * setModule, and getModule just reads the field back.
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
 * Footer of the listings (company information, links and buttons).
 */
public abstract class ModuleBaseBinding extends ViewDataBinding {
    /**
     * The field order follows the constructor's parameter list, not the numbers in the names. The
     * subclass must pass the views in exactly this order.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout1;

    /**
     * Unlike the other layout fields, this one has no number in its name. It is the second view
     * argument, between footerLayout1 and footerLayout11.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout11;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout8;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout14;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout5;

    /**
     * This is a plain View, not a TextView or ImageView, so it carries no content of its own. The
     * footerLine fields near the end share this type.
     */
    @NonNull
    public final android.view.View footerLine22;

    /**
     * This is the only Button in the footer. No click handling is attached in this class, so
     * whoever owns the binding must set it.
     */
    @NonNull
    public final android.widget.Button footerButton53;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Changing its
     * visibility therefore overrides changes made to those views one by one.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group footerGroup52;

    /**
     * The ImageView fields run from here to footerImage49. None of them receives an image in this
     * class.
     */
    @NonNull
    public final android.widget.ImageView footerImage24;

    @NonNull
    public final android.widget.ImageView footerImage47;

    @NonNull
    public final android.widget.ImageView footerImage48;

    @NonNull
    public final android.widget.ImageView footerImage50;

    @NonNull
    public final android.widget.ImageView footerImage51;

    @NonNull
    public final android.widget.ImageView footerImage4;

    @NonNull
    public final android.widget.ImageView footerImage49;

    /**
     * The text fields start here and run to footerText37. footerText45 is the one
     * AppCompatTextView among them.
     */
    @NonNull
    public final android.widget.TextView footerText25;

    @NonNull
    public final android.widget.TextView footerText26;

    @NonNull
    public final android.widget.TextView footerText27;

    @NonNull
    public final android.widget.TextView footerText28;

    @NonNull
    public final android.widget.TextView footerText29;

    @NonNull
    public final android.widget.TextView footerText30;

    @NonNull
    public final android.widget.TextView footerText33;

    @NonNull
    public final android.widget.TextView footerText34;

    @NonNull
    public final android.widget.TextView footerText35;

    @NonNull
    public final android.widget.TextView footerText41;

    @NonNull
    public final android.widget.TextView footerText21;

    @NonNull
    public final android.widget.TextView footerText31;

    @NonNull
    public final android.widget.TextView footerText12;

    @NonNull
    public final android.widget.TextView footerText9;

    /**
     * Because it is typed as AppCompatTextView, callers can use AppCompat methods on it without a
     * cast. Passing a plain TextView to the constructor at this position would not compile.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText45;

    @NonNull
    public final android.widget.TextView footerText46;

    @NonNull
    public final android.widget.TextView footerText19;

    @NonNull
    public final android.widget.TextView footerText15;

    @NonNull
    public final android.widget.TextView footerText6;

    @NonNull
    public final android.widget.TextView footerText32;

    @NonNull
    public final android.widget.TextView footerText44;

    @NonNull
    public final android.widget.TextView footerText17;

    @NonNull
    public final android.widget.TextView footerText23;

    @NonNull
    public final android.widget.TextView footerText2;

    @NonNull
    public final android.widget.TextView footerText3;

    @NonNull
    public final android.widget.TextView footerText39;

    @NonNull
    public final android.widget.TextView footerText42;

    @NonNull
    public final android.widget.TextView footerText13;

    @NonNull
    public final android.widget.TextView footerText10;

    @NonNull
    public final android.widget.TextView footerText16;

    @NonNull
    public final android.widget.TextView footerText7;

    @NonNull
    public final android.widget.TextView footerText37;

    /**
     * Six more plain View fields come after all the text fields, matching the tail of the
     * constructor's parameter list.
     */
    @NonNull
    public final android.view.View footerLine36;

    @NonNull
    public final android.view.View footerLine38;

    @NonNull
    public final android.view.View footerLine40;

    @NonNull
    public final android.view.View footerLine43;

    @NonNull
    public final android.view.View footerLine18;

    @NonNull
    public final android.view.View footerLine20;

    /**
     * This stays null until it is assigned. Nothing in this class writes it, so getModule returns
     * null unless a subclass's setModule or other code stores a module.
     */
    @Nullable
    protected kr.co.talvorix.data.module.FooterModule mModule;

    /**
     * Many parameters of the same type sit side by side. Swapping two TextViews would compile but
     * would put text in the wrong place, so the subclass must keep this exact order.
     */
    protected ModuleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout footerLayout1,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            androidx.constraintlayout.widget.ConstraintLayout footerLayout11,
            androidx.constraintlayout.widget.ConstraintLayout footerLayout8,
            androidx.constraintlayout.widget.ConstraintLayout footerLayout14,
            androidx.constraintlayout.widget.ConstraintLayout footerLayout5,
            android.view.View footerLine22,
            android.widget.Button footerButton53,
            androidx.constraintlayout.widget.Group footerGroup52,
            android.widget.ImageView footerImage24,
            android.widget.ImageView footerImage47,
            android.widget.ImageView footerImage48,
            android.widget.ImageView footerImage50,
            android.widget.ImageView footerImage51,
            android.widget.ImageView footerImage4,
            android.widget.ImageView footerImage49,
            android.widget.TextView footerText25,
            android.widget.TextView footerText26,
            android.widget.TextView footerText27,
            android.widget.TextView footerText28,
            android.widget.TextView footerText29,
            android.widget.TextView footerText30,
            android.widget.TextView footerText33,
            android.widget.TextView footerText34,
            android.widget.TextView footerText35,
            android.widget.TextView footerText41,
            android.widget.TextView footerText21,
            android.widget.TextView footerText31,
            android.widget.TextView footerText12,
            android.widget.TextView footerText9,
            androidx.appcompat.widget.AppCompatTextView footerText45,
            android.widget.TextView footerText46,
            android.widget.TextView footerText19,
            android.widget.TextView footerText15,
            android.widget.TextView footerText6,
            android.widget.TextView footerText32,
            android.widget.TextView footerText44,
            android.widget.TextView footerText17,
            android.widget.TextView footerText23,
            android.widget.TextView footerText2,
            android.widget.TextView footerText3,
            android.widget.TextView footerText39,
            android.widget.TextView footerText42,
            android.widget.TextView footerText13,
            android.widget.TextView footerText10,
            android.widget.TextView footerText16,
            android.widget.TextView footerText7,
            android.widget.TextView footerText37,
            android.view.View footerLine36,
            android.view.View footerLine38,
            android.view.View footerLine40,
            android.view.View footerLine43,
            android.view.View footerLine18,
            android.view.View footerLine20) {
        // Hands the component, the root and the observed-field count to ViewDataBinding before any
        // field is set, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout1 = footerLayout1;
        this.rootLayout = rootLayout;
        this.footerLayout11 = footerLayout11;
        this.footerLayout8 = footerLayout8;
        this.footerLayout14 = footerLayout14;
        this.footerLayout5 = footerLayout5;
        this.footerLine22 = footerLine22;
        this.footerButton53 = footerButton53;
        this.footerGroup52 = footerGroup52;
        this.footerImage24 = footerImage24;
        this.footerImage47 = footerImage47;
        this.footerImage48 = footerImage48;
        this.footerImage50 = footerImage50;
        this.footerImage51 = footerImage51;
        this.footerImage4 = footerImage4;
        this.footerImage49 = footerImage49;
        this.footerText25 = footerText25;
        this.footerText26 = footerText26;
        this.footerText27 = footerText27;
        this.footerText28 = footerText28;
        this.footerText29 = footerText29;
        this.footerText30 = footerText30;
        this.footerText33 = footerText33;
        this.footerText34 = footerText34;
        this.footerText35 = footerText35;
        this.footerText41 = footerText41;
        this.footerText21 = footerText21;
        this.footerText31 = footerText31;
        this.footerText12 = footerText12;
        this.footerText9 = footerText9;
        this.footerText45 = footerText45;
        this.footerText46 = footerText46;
        this.footerText19 = footerText19;
        this.footerText15 = footerText15;
        this.footerText6 = footerText6;
        this.footerText32 = footerText32;
        this.footerText44 = footerText44;
        this.footerText17 = footerText17;
        this.footerText23 = footerText23;
        this.footerText2 = footerText2;
        this.footerText3 = footerText3;
        this.footerText39 = footerText39;
        this.footerText42 = footerText42;
        this.footerText13 = footerText13;
        this.footerText10 = footerText10;
        this.footerText16 = footerText16;
        this.footerText7 = footerText7;
        this.footerText37 = footerText37;
        this.footerLine36 = footerLine36;
        this.footerLine38 = footerLine38;
        this.footerLine40 = footerLine40;
        this.footerLine43 = footerLine43;
        this.footerLine18 = footerLine18;
        this.footerLine20 = footerLine20;
    }

    /**
     * This is abstract, so each subclass decides how a module reaches the views. A setter that
     * does not store into mModule leaves getModule returning null.
     */
    public abstract void setModule(@Nullable kr.co.talvorix.data.module.FooterModule module);

    @Nullable
    public kr.co.talvorix.data.module.FooterModule getModule() {
        return mModule;
    }

    /**
     * When root is non-null and attachToRoot is false, root only lends layout parameters. When
     * attachToRoot is true, the footer view is also added to root.
     */
    @NonNull
    public static ModuleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed straight through to inflateInternal, so a caller can choose binding
     * adapters other than those of the default component.
     */
    @NonNull
    public static ModuleBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ModuleBaseBinding>inflateInternal(inflater, R.layout.app_footer_vh, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout attributes on the footer's top view take effect only once
     * the view is added to a parent.
     */
    @NonNull
    public static ModuleBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ModuleBaseBinding>inflateInternal(inflater, R.layout.app_footer_vh, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this only for a view inflated from app_footer_vh. The cast throws ClassCastException if
     * the binding returned is of another type.
     */
    public static ModuleBaseBinding bind(@NonNull View view) {
        return (ModuleBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.app_footer_vh);
    }
}
