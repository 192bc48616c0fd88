/*
 * Pairs a title string with a color string as an ArkItem. Equality comes from the data class over
 * both fields, and every ArkItem override just returns the interface default.
 */
package app.module.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TitleModuleSpannableContent(
    val title: String,
    val color: String
): ArkItem<TitleModuleSpannableContent> {
    override fun getChangePayload(other: TitleModuleSpannableContent): Any? {
        return super.getChangePayload(other)
    }

    override fun getItemKey(): String? {
        return super.getItemKey()
    }

    override fun areContentsTheSame(other: TitleModuleSpannableContent): Boolean {
        return super.areContentsTheSame(other)
    }

    override fun isItemTheSame(other: TitleModuleSpannableContent): Boolean {
        return super.isItemTheSame(other)
    }

}
