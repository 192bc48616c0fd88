package kr.co.talvorix.common.ui.listing

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.banner3.IndicatorAdapter
import app.module.data.IndicatorType
import app.module.data.SimpleItemGridV2Data
import app.ui.product.ProductViewHolder
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.arch.list.ArkItem
import kr.co.talvorix.arklibrary.arch.list.ArkViewHolder
import kr.co.talvorix.arklibrary.arch.list.PagingAdapter
import kr.co.talvorix.common.ui.listener.GroupItemListener
import kr.co.talvorix.common.ui.listener.ModuleLandingData
import kr.co.talvorix.common.ui.listener.UiEventListener
import kr.co.talvorix.data.module.BrandPickData
import kr.co.talvorix.data.module.BrandPickItem
import kr.co.talvorix.data.module.CategoryDirectItem
import kr.co.talvorix.data.module.ImageUrlAndLadingUrlItem
import kr.co.talvorix.data.module.MediumProductData
import kr.co.talvorix.data.module.MediumProductItem
import kr.co.talvorix.data.module.RecoPickItemModel
import kr.co.talvorix.data.module.SRPCategoryNavigatorCategoryModel
import kr.co.talvorix.data.module.SRPCategoryNavigatorModel
import kr.co.talvorix.data.module.v2.BigBannerV3Data
import kr.co.talvorix.data.module.v2.BigBannerV5Data
import kr.co.talvorix.databinding.OrderItemBinding
import kr.co.talvorix.databinding.ProductInfoBinding
import kr.co.talvorix.databinding.RecyclerPageBinding2
import kr.co.talvorix.testing.AppHost
import kr.co.talvorix.ui.module.srp_module.GridSectionViewHolder
import kr.co.talvorix.ui.module.srp_module.SrpRecommendItemViewHolder
import kr.co.talvorix.ui.srp.ui.SrpViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockingDetails
import org.mockito.Mockito.verifyNoInteractions
import org.mockito.Mockito.withSettings
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The module registries (createListingAdapter for the module screens, ListingAdapter for search results): every data
 * type a registration's holder binds is handed to a holder that binds that type, so no registration is swapped
 * (category item page v1/v2, magazine page/list, search item header/no-result).
 */
@RunWith(RobolectricTestRunner::class)
class ListingRegistryTest {
    private val parent = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply {
        layoutManager = LinearLayoutManager(context)
    }
    private val listener = mock(UiEventListener::class.java, withSettings().extraInterfaces(GroupItemListener::class.java))

    @Test
    fun eachDataTypeGoesToAHolderOfThatType() {
        val viewModel = mock(SrpViewModel::class.java)
        doReturn(MutableLiveData<Any>()).`when`(viewModel).pagingEvent
        for ((name, adapter) in listOf("createListingAdapter" to createListingAdapter(listener), "ListingAdapter" to ListingAdapter(viewModel))) {
            // Each registration's holder, in order (the view type is the registration's index).
            val types = generateSequence(0) { it + 1 }
                .map { runCatching { itemType(adapter.onCreateViewHolder(parent, it)) }.getOrNull() }
                .takeWhile { it != null }.map { it!! }.toList()
            assertTrue("$name registers holders", types.size > 10)
            // One item of each type a holder names (Compose holders take any module: their type is the lambda's).
            val items = types.filter { it != ArkItem::class.java }.distinct().map(::itemOf)
            adapter.submitList2(items)
            AppHost.runFor(50)
            assertEquals(items.size, adapter.itemCount)
            items.forEachIndexed { position, item ->
                val holderType = types[adapter.getItemViewType(position)]
                assertTrue("$name: ${item.javaClass.simpleName} goes to a holder of ${holderType.simpleName}", holderType.isInstance(item))
            }
        }
    }

    @Test
    fun modulesWithEmptyListsBind() {
        // Banner modules with no banners and a paged grid with no pages are registered without an empty check: they bind.
        val adapter = createListingAdapter(listener)
        parent.adapter = adapter
        adapter.submitList2(listOf(BigBannerV3Data(mutableListOf()), BigBannerV5Data(375, 250, IndicatorType.DOT, mutableListOf()), SimpleItemGridV2Data(0, emptyList())))
        AppHost.runFor(50)
        parent.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 720, 4000)
        AppHost.runFor(50)
        assertEquals(3, parent.childCount)
    }

    @Test
    fun aSearchCategoryGridReboundWithNoCategoriesShowsNone() {
        // A grid holder bound with one category (a row of three tiles), then reused for a navigator with none.
        val binding = RecyclerPageBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = GridSectionViewHolder(binding, listener).apply { attachScrollState() }
        holder.bindItem(SRPCategoryNavigatorModel(listOf(SRPCategoryNavigatorCategoryModel(false, "상의", ""))))
        holder.bindItem(SRPCategoryNavigatorModel(emptyList()))
        assertTrue(AppHost.waitUntil { binding.recyclerView.adapter!!.itemCount == 0 })
    }

    @Test
    fun aRecommendedProductReboundWithoutALinkOpensNothing() {
        // A row that showed a product with a link, reused for one without, does not open the old link on a tap.
        val holder = SrpRecommendItemViewHolder(ProductInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
        holder.bindItem(Gson().fromJson("{\"clicklog_redirect_link\": \"https://example.com/product/1\"}", RecoPickItemModel::class.java))
        holder.bindItem(RecoPickItemModel())
        holder.itemView.performClick()
        verifyNoInteractions(listener)
    }

    @Test
    fun aCategoryTileLinkingToHotDealsOpensThatLink() {
        // A category shortcut tile whose landing is the hot-deal page opens that page on a tap.
        val url = "https://example.com/m/product/hot_deal"
        val holder = ProductViewHolder(OrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
        holder.bindItem(CategoryDirectItem("", url, "핫딜", "", null, null))
        holder.itemView.performClick()
        val landing = mockingDetails(listener).invocations.single { it.method.name == "onItem" }.arguments[0] as ModuleLandingData
        assertEquals(url, landing.landingUrl)
    }

    @Test
    fun aBrandPickHolderReboundToAnotherBrandPickShowsItsBrands() {
        // The holder as the registry creates it, bound to one brand pick and then reused for another with other brands.
        fun brand(url: String) = BrandPickItem(ImageUrlAndLadingUrlItem("", url), emptyList())
        val otherBrands = listOf(brand("https://example.com/brand/2"), brand("https://example.com/brand/3"))
        val first = BrandPickData(listOf(brand("https://example.com/brand/1")))
        val adapter = createListingAdapter(listener)
        adapter.submitList2(listOf(first))
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        holder.bindItemNullable(first)
        holder.bindItemNullable(BrandPickData(otherBrands))
        val list = AppHost.views(holder.itemView).filterIsInstance<RecyclerView>().mapNotNull { it.adapter as? PagingAdapter }.single()
        assertTrue("${list.getCurrentList2()}", AppHost.waitUntil(3_000) { list.getCurrentList2() == otherBrands })
    }

    @Test
    fun aChoiceBannerOfNineProductsShowsADotPerPage() {
        // The pager shows at most two pages of four products, so nine products get two dots.
        val data = MediumProductData(items = List(9) { MediumProductItem("", "", "https://example.com/product/$it", "", "") })
        val adapter = createListingAdapter(listener)
        adapter.submitList2(listOf(data))
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        holder.bindItemNullable(data)
        assertEquals(2, AppHost.views(holder.itemView).filterIsInstance<RecyclerView>().single { it.adapter is IndicatorAdapter }.adapter!!.itemCount)
    }

    /** The item type T of the holder's ArkViewHolder<T> (ArkItem when it stays a type variable). */
    private fun itemType(holder: ArkViewHolder<*>): Class<*> {
        val bound = HashMap<TypeVariable<*>, Type>()
        var type: Type? = holder.javaClass
        while (type != null) {
            val raw = (if (type is ParameterizedType) type.rawType else type) as Class<*>
            if (type is ParameterizedType) raw.typeParameters.zip(type.actualTypeArguments).forEach { (v, a) -> bound[v] = bound[a as? TypeVariable<*>] ?: a }
            if (raw == ArkViewHolder::class.java) {
                return when (val t = bound[raw.typeParameters[0]]) {
                    is Class<*> -> t
                    is ParameterizedType -> t.rawType as Class<*>
                    else -> ArkItem::class.java
                }
            }
            type = raw.genericSuperclass
        }
        error("${holder.javaClass} is no ArkViewHolder")
    }

    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** An instance of [type] without its constructor, its lists holding one element (predicates ask for items). */
    private fun itemOf(type: Class<*>): ArkItem<*> {
        val item = unsafe.allocateInstance(type)
        var c: Class<*>? = type
        while (c != null && c != Any::class.java) {
            c.declaredFields.filter { List::class.java.isAssignableFrom(it.type) && !java.lang.reflect.Modifier.isStatic(it.modifiers) }.forEach {
                it.isAccessible = true
                it.set(item, mutableListOf(Any()))
            }
            c = c.superclass
        }
        return item as ArkItem<*>
    }
}
