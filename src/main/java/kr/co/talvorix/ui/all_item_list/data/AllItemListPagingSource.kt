package kr.co.talvorix.ui.all_item_list.data

import kr.co.talvorix.arklibrary.arch.data.CacheRepository
import kr.co.talvorix.arklibrary.util.time.minutes

/**
 * Wraps the data source with maxAge set to ten minutes. Keys are request strings.
 */
class AllItemListPagingSource(
    dataSource: AllItemListDataSource
) : CacheRepository<String, AllItemListModel>(dataSource, cachingDuration = 10.minutes)
