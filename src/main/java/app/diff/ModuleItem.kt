/*
 * Pairs a type string with a raw Gson JsonObject for ListItemSource, so the payload stays an
 * untyped JSON tree.
 */
package app.diff

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import com.google.gson.JsonObject
import kr.co.talvorix.data.module.ListItemSource

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class ModuleItem(
    override val type: String,
    override val data: JsonObject
) : ListItemSource
