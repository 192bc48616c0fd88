/*
 * Builds preview category tab items whose action is SWIPE_PAGE, with the tab's page index carried
 * in a JSON object under "pageIndex". One shared instance is kept in the companion object and is
 * called like a function.
 */
package kr.co.talvorix.ui.module_compose.product_module

import com.google.gson.JsonObject
import app.module.data.CategoryKeyModuleItemData
import kr.co.talvorix.data.module.ModuleActionData
import kr.co.talvorix.data.module.ModuleActionType

/**
 * 미리보기용 카테고리 키 아이템 생성 팩토리 (페이지 이동 액션 포함)
 */
class SwipePageActionFactory: (String,Int,Boolean) -> CategoryKeyModuleItemData {
    companion object {
        val instance = SwipePageActionFactory()
    }

    /**
     * The same pageIndex value is passed both as an item argument and inside the action payload.
     */
    override fun invoke(
        tabLabel: String,
        pageIndex: Int,
        isSelected: Boolean
    ): CategoryKeyModuleItemData {
        return CategoryKeyModuleItemData(
            tabLabel,
            pageIndex,
            isSelected,
            null,
            null,
            ModuleActionData(
                ModuleActionType.SWIPE_PAGE,
                JsonObject().apply {
                    addProperty("pageIndex", pageIndex)
                },
                1
            )
        )
    }
}
