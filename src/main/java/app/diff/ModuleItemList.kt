package app.diff

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import com.google.gson.JsonArray
import kr.co.talvorix.data.module.ModuleTypes

/**
 * 모듈에서 아이템 리스트의 wrapper 역할만 하기 위한 객체
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ModuleItemList(
    private val moduleList: JsonArray
) : ModuleTypes
