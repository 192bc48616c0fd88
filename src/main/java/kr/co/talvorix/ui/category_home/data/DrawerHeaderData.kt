/*
 * Carries the drawer header's two title strings, one for logout and one for login.
 */
package kr.co.talvorix.ui.category_home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class DrawerHeaderData(
    val logoutTitle: String,
    val loginTitle: String,
) {
    companion object
}
