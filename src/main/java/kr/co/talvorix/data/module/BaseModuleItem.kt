package kr.co.talvorix.data.module

import kotlinx.coroutines.flow.MutableSharedFlow
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * 모든 main module item에서 공통으로 가지는 정보를 포함하는 클래스.
 */
abstract class BaseModuleItem<T> : ArkItem<T> {
    /**
     * All three start null and are assigned after construction.
     */
    var actionFlow: MutableSharedFlow<ModuleActionData>? = null
    var innerIndex: Int? = null
    var uncollectedActions: Collection<ModuleActionData>? = null
}
