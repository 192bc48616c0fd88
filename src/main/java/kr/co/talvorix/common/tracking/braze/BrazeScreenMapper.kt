package kr.co.talvorix.common.tracking.braze

import android.content.Context
import android.os.Bundle
import kotlin.reflect.KClass
import kr.co.talvorix.common.tracking.EventBuilder

/**
 * The hub's Braze builder: a click's pair is the attribute that BrazeTracker2 sets. No screen
 * maps to a Braze event, so screen views give none.
 */
class BrazeScreenMapper(context: Context) : EventBuilder(context) {

    fun mapScreenEvent(type: KClass<*>, args: Bundle): Pair<*, *>? = null
}
