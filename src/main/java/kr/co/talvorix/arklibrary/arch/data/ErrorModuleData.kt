/*
 * Holds an error entry that can be used as a list item. Every field is nullable, and type defaults
 * to UNKNOWN, though passing an explicit null overrides that default.
 */
package kr.co.talvorix.arklibrary.arch.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy( strategy = NameCase.LOWER_CAMEL )
data class ErrorModuleData(
        val type: ErrorType? = ErrorType.UNKNOWN,
        val imageUrl: String? = null,
        val title: String? = null,
        val description: String? = null,
        val code: String? = null
    ) : ArkItem<ErrorModuleData>
