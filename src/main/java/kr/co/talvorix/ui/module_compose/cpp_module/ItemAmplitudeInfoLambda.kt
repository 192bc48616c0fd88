/*
 * Returns the Amplitude tracking info stored on a category, read fresh on every call and possibly
 * null.
 */
package kr.co.talvorix.ui.module_compose.cpp_module

import kr.co.talvorix.data.module.AmplitudeInfoItem
import app.module.data.CategoryData

class ItemAmplitudeInfoLambda(private val category: CategoryData): () -> AmplitudeInfoItem? {
    override fun invoke(): AmplitudeInfoItem? {
        return category.amplitudeInfo
    }
}
