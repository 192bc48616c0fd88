/*
 * Abstract base holding references to every view of a footer item layout, plus a slot for its data
 * model. Subclasses pass the views through the protected constructor in a fixed order.
 * setDataModel is left to subclasses; mDataModel is protected so they can keep the model there,
 * and getDataModel returns it. The static inflate methods inflate the layout through the data
 * binding library and return the binding typed as this class.
 */
package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBinding extends ViewDataBinding {

    /**
     * Each view reference is final and assigned once in the constructor. Nothing in this class
     * looks views up again, so the references stay tied to the views supplied at construction.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView firstImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView secondImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView thirdImage;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout infoContainer;
    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sectionLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView labelText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bannerLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView bannerImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView priceText;
    @androidx.annotation.NonNull
    public final android.widget.TextView discountText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeImage;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout optionRowOne;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout optionRowTwo;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout optionRowThree;
    @androidx.annotation.NonNull
    public final android.widget.TextView textOne;
    @androidx.annotation.NonNull
    public final android.widget.TextView textTwo;
    @androidx.annotation.NonNull
    public final android.widget.TextView textThree;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFour;
    @androidx.annotation.NonNull
    public final android.widget.TextView textFive;
    @androidx.annotation.NonNull
    public final android.widget.TextView textSix;
    @androidx.annotation.NonNull
    public final android.widget.TextView textSeven;
    @androidx.annotation.NonNull
    public final android.widget.TextView textEight;
    @androidx.annotation.NonNull
    public final android.widget.TextView textNine;
    @androidx.annotation.NonNull
    public final android.widget.TextView textTen;
    @androidx.annotation.NonNull
    public final android.widget.TextView textEleven;
    @androidx.annotation.NonNull
    public final android.view.View separatorView;
    /**
     * Null until a subclass stores a model. getDataModel returns this same reference.
     */
    protected kr.co.talvorix.data.module.FooterModule mDataModel;

    /**
     * Arguments are assigned to fields purely by position. A subclass that passes two views of the
     * same type in swapped order still compiles but fills the wrong fields. bindingComponent is
     * typed Object, so a DataBindingComponent or null can be passed.
     */
    protected ItemLayoutBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , androidx.constraintlayout.widget.ConstraintLayout titleLayout
            , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
            , android.widget.ImageView firstImage
            , android.widget.ImageView secondImage
            , android.widget.ImageView thirdImage
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , android.widget.TextView titleText
            , android.widget.LinearLayout infoContainer
            , android.widget.TextView descriptionText
            , androidx.constraintlayout.widget.ConstraintLayout sectionLayout
            , androidx.constraintlayout.widget.ConstraintLayout actionLayout
            , android.widget.TextView labelText
            , androidx.constraintlayout.widget.ConstraintLayout bannerLayout
            , android.widget.ImageView bannerImage
            , android.widget.TextView priceText
            , android.widget.TextView discountText
            , android.widget.ImageView closeImage
            , androidx.constraintlayout.widget.ConstraintLayout detailLayout
            , android.widget.LinearLayout optionRowOne
            , android.widget.LinearLayout optionRowTwo
            , android.widget.LinearLayout optionRowThree
            , android.widget.TextView textOne
            , android.widget.TextView textTwo
            , android.widget.TextView textThree
            , android.widget.TextView textFour
            , android.widget.TextView textFive
            , android.widget.TextView textSix
            , android.widget.TextView textSeven
            , android.widget.TextView textEight
            , android.widget.TextView textNine
            , android.widget.TextView textTen
            , android.widget.TextView textEleven
            , android.view.View separatorView
) {
        // localFieldCount sizes the base class's table of observed fields. It must cover every
        // local field id that a subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.titleLayout = titleLayout;
        this.bottomLayout = bottomLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.infoContainer = infoContainer;
        this.descriptionText = descriptionText;
        this.sectionLayout = sectionLayout;
        this.actionLayout = actionLayout;
        this.labelText = labelText;
        this.bannerLayout = bannerLayout;
        this.bannerImage = bannerImage;
        this.priceText = priceText;
        this.discountText = discountText;
        this.closeImage = closeImage;
        this.detailLayout = detailLayout;
        this.optionRowOne = optionRowOne;
        this.optionRowTwo = optionRowTwo;
        this.optionRowThree = optionRowThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.separatorView = separatorView;
    }

    /**
     * Uses the app-wide default component from DataBindingUtil, which is null unless one has been
     * set.
     */
    public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the app_footer_v2_vh layout; the binding returned is the one the library
        // creates for that layout. When attachToRoot is true the inflated view is added to root,
        // and when it is false root only supplies layout parameters and may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.app_footer_v2_vh, root, attachToRoot, component);
    }

    /**
     * Accepts null. Whether a null model clears the views depends on the subclass.
     */
    public abstract void setDataModel(@Nullable kr.co.talvorix.data.module.FooterModule dataModel);

    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.FooterModule getDataModel() {
        return mDataModel;
    }
}
