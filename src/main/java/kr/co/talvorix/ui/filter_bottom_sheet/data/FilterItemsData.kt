/*
 * Injectable repository that adds nothing to CacheRepository, typed with Unit as its request and a
 * list of mixed ArkItem rows as its value.
 */
package kr.co.talvorix.ui.filter_bottom_sheet.data

import androidx.compose.runtime.internal.StabilityInferred
import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class FilterItemsData @Inject constructor() : CacheRepository<Unit, List<ArkItem<*>>>()
