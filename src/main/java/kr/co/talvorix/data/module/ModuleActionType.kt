package kr.co.talvorix.data.module

import kotlin.reflect.KClass

/**
 * 유저의 액션에 의해 발생될 수 있는 UI 변화를 정의하는 enum
 * @property actionInfoClass 해당 변화가 가지는 정보를 정의하는 클래스. [ModuleActionData] 참고
 * */
enum class ModuleActionType(val actionInfoClass: KClass<out UiAction>) {
    /**
     * Each constant is paired with the UiAction subclass that carries its data.
     */
    CHANGE_COLOR(UiAction.ChangeColor::class),
    SWIPE_PAGE(UiAction.SwipePage::class),
    SELECT_TAB(UiAction.SelectTab::class),
}
