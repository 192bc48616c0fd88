/*
 * Holds user status with a String version and a separate userId alongside id.
 */
package kr.co.talvorix.common.api

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class UserInfo(
    val version: String,
    val isLoggedIn: Boolean,
    val userId: String,
    val id: String,
    val insertDate: String
)
