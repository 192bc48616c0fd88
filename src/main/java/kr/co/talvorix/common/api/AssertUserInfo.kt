/*
 * Holds a user status record whose version is an Int.
 */
package kr.co.talvorix.common.api

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class AssertUserInfo(
    val version: Int,
    val isLoggedIn: Boolean,
    val id: String,
    val insertDate: String
)
