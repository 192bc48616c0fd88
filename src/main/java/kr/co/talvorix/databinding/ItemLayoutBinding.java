package kr.co.talvorix.databinding;

import kr.co.talvorix.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for bindings of the item layout. It holds 34 views as public final fields and
 * leaves setDataModel to the concrete binding.
 */
public abstract class ItemLayoutBinding extends ViewDataBinding {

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
     * Footer module data. This class never reads or writes it; setDataModel is implemented by the
     * concrete binding.
     */
    protected kr.co.talvorix.data.module.FooterModule mDataModel;

    /**
     * Subclasses must pass the views in exactly this order. Each one is stored as given, without a
     * null check.
     */
    protected ItemLayoutBinding(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout HeaderLayout
            , androidx.constraintlayout.widget.ConstraintLayout TitleLayout
            , androidx.constraintlayout.widget.ConstraintLayout BottomLayout
            , android.widget.ImageView FirstImage
            , android.widget.ImageView SecondImage
            , android.widget.ImageView ThirdImage
            , androidx.constraintlayout.widget.ConstraintLayout FooterLayout
            , android.widget.TextView TitleText
            , android.widget.LinearLayout InfoContainer
            , android.widget.TextView DescriptionText
            , androidx.constraintlayout.widget.ConstraintLayout SectionLayout
            , androidx.constraintlayout.widget.ConstraintLayout ActionLayout
            , android.widget.TextView LabelText
            , androidx.constraintlayout.widget.ConstraintLayout BannerLayout
            , android.widget.ImageView BannerImage
            , android.widget.TextView PriceText
            , android.widget.TextView DiscountText
            , android.widget.ImageView CloseImage
            , androidx.constraintlayout.widget.ConstraintLayout DetailLayout
            , android.widget.LinearLayout OptionRowOne
            , android.widget.LinearLayout OptionRowTwo
            , android.widget.LinearLayout OptionRowThree
            , android.widget.TextView TextOne
            , android.widget.TextView TextTwo
            , android.widget.TextView TextThree
            , android.widget.TextView TextFour
            , android.widget.TextView TextFive
            , android.widget.TextView TextSix
            , android.widget.TextView TextSeven
            , android.widget.TextView TextEight
            , android.widget.TextView TextNine
            , android.widget.TextView TextTen
            , android.widget.TextView TextEleven
            , android.view.View SeparatorView
) {
        // localFieldCount is the number of observable slots the concrete binding will register.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = HeaderLayout;
        this.titleLayout = TitleLayout;
        this.bottomLayout = BottomLayout;
        this.firstImage = FirstImage;
        this.secondImage = SecondImage;
        this.thirdImage = ThirdImage;
        this.footerLayout = FooterLayout;
        this.titleText = TitleText;
        this.infoContainer = InfoContainer;
        this.descriptionText = DescriptionText;
        this.sectionLayout = SectionLayout;
        this.actionLayout = ActionLayout;
        this.labelText = LabelText;
        this.bannerLayout = BannerLayout;
        this.bannerImage = BannerImage;
        this.priceText = PriceText;
        this.discountText = DiscountText;
        this.closeImage = CloseImage;
        this.detailLayout = DetailLayout;
        this.optionRowOne = OptionRowOne;
        this.optionRowTwo = OptionRowTwo;
        this.optionRowThree = OptionRowThree;
        this.textOne = TextOne;
        this.textTwo = TextTwo;
        this.textThree = TextThree;
        this.textFour = TextFour;
        this.textFive = TextFive;
        this.textSix = TextSix;
        this.textSeven = TextSeven;
        this.textEight = TextEight;
        this.textNine = TextNine;
        this.textTen = TextTen;
        this.textEleven = TextEleven;
        this.separatorView = SeparatorView;
    }

    /**
     * Uses DataBindingUtil's default component, which stays null unless one was set.
     */
    public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when the inflated layout's binding extends this class; otherwise it
     * throws ClassCastException. With attachToRoot true, the view is also added to root.
     */
    public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.app_footer_v2_vh, root, attachToRoot, component);
    }

    /**
     * Null is allowed. How the module maps onto the views is decided by the concrete binding.
     */
    public abstract void setDataModel(@Nullable kr.co.talvorix.data.module.FooterModule dataModel);

    @androidx.annotation.Nullable
    public kr.co.talvorix.data.module.FooterModule getDataModel() {
        return mDataModel;
    }
}
