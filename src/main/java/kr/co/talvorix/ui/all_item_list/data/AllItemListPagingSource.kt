/*
 * Puts AllItemListDataSource behind a CacheRepository for String requests, with a caching duration
 * of ten minutes.
 */
package kr.co.talvorix.ui.all_item_list.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.util.time.minutes
import javax.inject.Inject

class AllItemListPagingSource @Inject constructor(
    dataSource: AllItemListDataSource
) : CacheRepository<String, AllItemListModel>(dataSource, cachingDuration = 10.minutes)
