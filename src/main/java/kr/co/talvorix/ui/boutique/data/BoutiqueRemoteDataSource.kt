/*
 * Fetches the boutique main page from ShopApi and reshapes its modules into list items for
 * display. Only the response's collected items that are ArkItems are kept. A single pass then
 * swaps two module types in place: category-best modules become CategoryBestData2 with their
 * product groups re-chunked, and medium product modules that carry an item become flat
 * MediumProductItem entries. All other entries pass through unchanged and in the same order.
 */
package kr.co.talvorix.ui.boutique.data

import app.diff.ShopApi
import kotlinx.coroutines.withContext
import kr.co.talvorix.arklibrary.arch.data.BaseDataSource
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.concurrent.ArkDispatchers
import kr.co.talvorix.data.module.CategoryBestData
import kr.co.talvorix.data.module.CategoryBestData2
import kr.co.talvorix.data.module.CategoryData
import kr.co.talvorix.data.module.MediumProductData
import kr.co.talvorix.data.module.MediumProductItem
import kr.co.talvorix.etc.extension.toApiResponse
import javax.inject.Inject

class BoutiqueRemoteDataSource @Inject constructor(private val service: ShopApi) : BaseDataSource<Unit, List<ArkItem<*>>> {

    override suspend fun fetch(request: Unit, forceRefresh: Boolean): List<ArkItem<*>> {
        val items = ArrayList<ArkItem<*>>()

        // Both the API call and the reshaping run inside this default-dispatcher block, and its
        // last expression, items, is the returned list.
        return withContext(ArkDispatchers.defaultDispatcher) {
            items.addAll(
                service.getBoutiqueMain().toApiResponse().collectItems().filterIsInstance<ArkItem<*>>()
            )

            // Replacing items[index] during this loop keeps the ArrayList's size, because entries
            // are only replaced and never added or removed.
            items.forEachIndexed { index, arkItem ->
                when (arkItem) {
                    is CategoryBestData -> {
                        // Flags the first category in place, which requires categoryList to have
                        // at least one entry.
                        val categories: List<CategoryData> = arkItem.categoryList.apply {
                            this[0].isFlag = true
                        }
                        // Empty product lists are dropped here, so none of them becomes a group; a
                        // group whose items are null still yields an empty group below.
                        val groups: List<MediumProductData> =
                            arkItem.items.filter { it.isNotEmpty() }.map { list -> MediumProductData(items = list) }
                        val splitGroups: ArrayList<MediumProductData> = ArrayList()

                        groups.forEach {
                            val list: ArrayList<MediumProductItem> = ArrayList()

                            // Each product is copied into a MediumProductItem with only its brand,
                            // image, landing, name, sell price, category and tracking fields.
                            it.items?.forEach { product ->
                                list.add(MediumProductItem(
                                    brand       = product.brand,
                                    imageUrl    = product.imageUrl,
                                    landingUrl  = product.landingUrl,
                                    name        = product.name,
                                    sellPrice   = product.sellPrice,
                                    category    = product.category,
                                    trackingInfo = product.trackingInfo,
                                ))
                            }

                            // five or more products are split into the first four and the rest
                            if (list.size >= 5) {
                                // Only one split is made per group: 7 products give groups of 4
                                // and 3, 9 give 4 and 5, and 4 products stay as one group. The
                                // subLists are views over the fresh list built in this iteration.
                                splitGroups.add(MediumProductData(items = list.subList(0, 4)))
                                splitGroups.add(MediumProductData(items = list.subList(4, list.size)))
                            }
                            else {
                                splitGroups.add(MediumProductData(items = list.subList(0, list.size)))
                            }
                        }

                        items[index] = CategoryBestData2(
                            categories,
                            splitGroups,
                        )
                    }

                    is MediumProductData -> {
                        // Only entries whose item is non-null are replaced; otherwise the
                        // MediumProductData stays in the list as it was.
                        arkItem.item?.let {
                            items[index] = MediumProductItem(
                                brand       = it.brand,
                                imageUrl    = it.imageUrl,
                                landingUrl  = it.landingUrl,
                                name        = it.name,
                                sellPrice   = it.sellPrice,
                                count       = it.count,
                                endTime     = it.endTime,
                                discountRate = it.discountRate,
                                normalPrice = it.normalPrice,
                                spacingInfo = it.spacingInfo,
                            )
                        }
                    }
                }
            }
            items
        }
    }

}
