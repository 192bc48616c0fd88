package kr.co.talvorix.data.serialize

import app.module.data.CategoryKeyModuleData
import app.module.data.SimpleItemGridData
import app.module.data.TitleModuleData
import kr.co.talvorix.MainApplication
import kr.co.talvorix.arklibrary.arkson.Arkson
import kr.co.talvorix.data.module.ItemListSource
import model.ModuleListData
import org.junit.Assert.assertEquals
import org.junit.Test

/** A module list as the server sends it ([{type, data}]), read with the app's Gson setup. */
class ModuleListDataDeserializerTest {
    private fun item(n: Int) = """{"imageUrl":"i$n","tagImgUrl":null,"brand":"b","name":"p$n","sellPrice":"1,000","landingUrl":"l$n","isDisplayDiscountRate":true,"isSoldOut":false}"""

    @Test
    fun unknownTypesAreDroppedAndAModulesContainerIsKeptInOrder() {
        Arkson.configure(MainApplication.GsonDeserializerSetup)
        val json = """[
            {"type":"TitleModule","data":{"title":"오늘의 인기 상품","isAllBtnExposed":true,"landingUrl":"https://m.shop.example/r","background":"#FFFFFF"}},
            {"type":"NoSuchModule","data":{"title":"x"}},
            {"data":{"title":"no type"}},
            {"type":"SimpleItemGridModule","data":{"items":[${(1..5).joinToString(",") { item(it) }}]}},
            {"type":"Modules","data":{"moduleList":[
                {"type":"CategoryKeyModule","data":{"items":[{"title":"여성","id":1,"isSelected":true}]}},
                {"type":"NoSuchModule","data":{}},
                {"type":"BottomButtonModuleV2","data":{"title":"여성 상품 더보기","backgroundColor":"#111111","landingUrl":"https://m.shop.example/w"}}]}}
        ]"""
        val modules = (Arkson.fromJson(json, ModuleListData::class.java) as ModuleListData).modules

        assertEquals(listOf("TitleModuleData", "SimpleItemGridData", "ModulesData"), modules.map { it.javaClass.simpleName })
        assertEquals("오늘의 인기 상품", (modules[0] as TitleModuleData).title)
        // The app's own deserializers apply inside the list: the grid's 5 items come as pages of 4.
        assertEquals(listOf(4, 1), (modules[1] as SimpleItemGridData).items.map { it.items.size })
        // The container keeps its inner list as sent; it is unfolded (unknown types dropped) when listed.
        val inner = (modules[2] as ItemListSource).toListItems(hasBottomPadding = false)
        assertEquals(listOf("CategoryKeyModuleData", "BottomButtonModuleV2Data"), inner.map { it.javaClass.simpleName })
        assertEquals("여성", (inner[0] as CategoryKeyModuleData).items!!.single().title)
    }
}
