/*
 * Holds one recommended product entry as nullable fields, each null by default. Only a few of them
 * (title, image, price, discountRate, brand, clicklog_redirect_link) can be read from outside, and
 * all of them are private to set. shouldShowDiscountRate combines the display flag and the rate
 * text into one yes or no answer. equals, hashCode and toString cover all nineteen fields,
 * including the private ones. So two items that differ only in a hidden field such as score are
 * still unequal.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class RecoPickItemModel : ArkItem<RecoPickItemModel> {
    /**
     * Private with no public getter, yet it still counts in equals, hashCode and toString.
     */
    private var id: String? = null
    private var item_id: String? = null
    private var tag: String? = null
    private var category1: String? = null
    var title: String? = null
        private set
    private var description: String? = null
    var image: RecopickImage? = null
        private set
    private var author: String? = null
    var price: String? = null
        private set
    /**
     * Kept as text, so shouldShowDiscountRate compares it against the exact string "0": a rate of
     * "15" is shown, "0" is not, and "0.0" would be shown.
     */
    var discountRate: String? = null
        private set
    private var originalPrice: String? = null
    private var currency: String? = null
    var brand: String? = null
        private set
    private var clicklog_link: String? = null
    var clicklog_redirect_link: String? = null
        private set
    private var score: Int? = null
    private var method: Int? = null
    private var algorithmPriority: Int? = null
    private var isDisplayDiscountRate: Boolean? = null

    // A missing display flag counts as shown; a rate of "0" is never shown.
    val shouldShowDiscountRate: Boolean
        get() = (isDisplayDiscountRate ?: true) && discountRate != null && discountRate != "0"

    /**
     * Compares all nineteen fields in the same order that hashCode folds them, so objects that are
     * equal always hash the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecoPickItemModel) return false

        if (id != other.id) return false
        if (item_id != other.item_id) return false
        if (tag != other.tag) return false
        if (category1 != other.category1) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (image != other.image) return false
        if (author != other.author) return false
        if (price != other.price) return false
        if (discountRate != other.discountRate) return false
        if (originalPrice != other.originalPrice) return false
        if (currency != other.currency) return false
        if (brand != other.brand) return false
        if (clicklog_link != other.clicklog_link) return false
        if (clicklog_redirect_link != other.clicklog_redirect_link) return false
        if (score != other.score) return false
        if (method != other.method) return false
        if (algorithmPriority != other.algorithmPriority) return false
        if (isDisplayDiscountRate != other.isDisplayDiscountRate) return false

        return true
    }

    /**
     * Folds each field into the result with the multiplier 31, and a null field adds 0. For
     * example, if id is null and item_id is "a", the first two steps give 0 and then 31*0 + 97 =
     * 97. The Int arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (item_id?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (category1?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (discountRate?.hashCode() ?: 0)
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (clicklog_link?.hashCode() ?: 0)
        result = 31 * result + (clicklog_redirect_link?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + (algorithmPriority?.hashCode() ?: 0)
        result = 31 * result + (isDisplayDiscountRate?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, private ones included, using the raw snake_case names as they appear in
     * the class.
     */
    override fun toString(): String {
        return "RecoPickItemModel(id=$id, item_id=$item_id, tag=$tag, category1=$category1, title=$title, description=$description, image=$image, author=$author, price=$price, discountRate=$discountRate, originalPrice=$originalPrice, currency=$currency, brand=$brand, clicklog_link=$clicklog_link, clicklog_redirect_link=$clicklog_redirect_link, score=$score, method=$method, algorithmPriority=$algorithmPriority, isDisplayDiscountRate=$isDisplayDiscountRate)"
    }
}
