/*
 * Holds login state and the user's name.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(NameCase.LOWER_CAMEL)
data class UserInfo(
    val isLogined: Boolean,
    val username: String,
)
