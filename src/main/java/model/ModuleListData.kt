package model

import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * ModuleListDataDeserializer가 만드는 모듈 리스트 (서버 순서 유지)
 */
data class ModuleListData(
    val modules: List<ArkItem<*>>
)
