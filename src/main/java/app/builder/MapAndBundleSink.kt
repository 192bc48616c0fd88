package app.builder

import android.os.Bundle
import java.util.HashMap

/**
 * Named map and Bundle puts, each keyed by the given name. A sink ignores the kinds it does not override.
 */
interface MapAndBundleSink {

    fun putMap2(name: String, value: HashMap<*, *>) {}

    fun putBundle2(name: String, value: Bundle) {}
}
