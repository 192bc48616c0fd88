/*
 * Parcelable holder for the promotion popup items, read from a key named items with lower camel
 * naming, so the list can be passed between Android components.
 */
package kr.co.talvorix.ui.popup.data

import android.os.Parcelable
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.fieldnaming.SerializedKey
import kotlinx.parcelize.Parcelize
import kr.co.talvorix.ui.home.data.PromotionPopupItem
import annotations.meta.ClassBinaryAnnotation
import androidx.annotation.NonNull

@ClassBinaryAnnotation
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
@Parcelize
data class PopupItemList(
    @SerializedKey(key = "items")
    @NonNull
    val items: List<PromotionPopupItem>,
): Parcelable
