/*
 * Lists the kinds of event link, each paired with a lowercase serialized key.
 */
package kr.co.talvorix.ui.home.data

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import app.fieldnaming.SerializedKey

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
enum class EventLinkType{
    @SerializedKey(key = "tab") TAB,
    @SerializedKey(key = "web") WEB,
    @SerializedKey(key = "open") OPEN
}
