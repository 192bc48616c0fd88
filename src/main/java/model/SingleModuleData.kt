package model

import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * SingleModuleDataDeserializer가 만드는 단일 모듈
 */
data class SingleModuleData(
    val data: ArkItem<*>
)
