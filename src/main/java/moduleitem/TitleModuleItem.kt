package moduleitem

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * TitleModuleV3 데이터: 제목과 배경 색상(hex)
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TitleModuleItem(
    val title: String?,
    val color: String
) : ArkItem<TitleModuleItem>
