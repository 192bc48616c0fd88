/*
 * Holds module items plus search bar text, a search landing url, a floating event and a GnbModel;
 * every field is private, so only getItems exposes data.
 */
package app.diff

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.data.module.ItemListSource
import kr.co.talvorix.ui.home.data.FloatingEventModel
import kr.co.talvorix.ui.home.data.GnbModel

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ModuleResult(
    private val moduleList: List<ModuleItem>,
    private val searchbarText: String,
    private val searchLandingUrl: String,
    private val floatingEvent: FloatingEventModel,
    private val gnb: GnbModel
) : ItemListSource {

    /**
     * Hands back the stored list reference, not a copy.
     */
    override fun getItems(): List<ModuleItem> = this.moduleList
}
