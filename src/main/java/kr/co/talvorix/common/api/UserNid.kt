/*
 * Holds an nid together with its expiry date, kept as a String.
 */
package kr.co.talvorix.common.api

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class UserNid(
    val nid: String,
    val expireDate: String
)
