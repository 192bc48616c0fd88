/*
 * Mutable holder for optional nid and eid values, both null by default.
 */
package kr.co.talvorix.ui.splash.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class AppRefreshInfoQuery(
    var nid: String? = null,
    var eid: String? = null
)
