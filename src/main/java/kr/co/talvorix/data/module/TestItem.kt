/*
 * Holds four strings, an event type, log event name and a key-value pair, as an ArkItem.
 */
package kr.co.talvorix.data.module

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class TestItem(
    val eventType : String,
    val logEventName : String,
    val key : String,
    val value : String
) : ArkItem<TestItem>
