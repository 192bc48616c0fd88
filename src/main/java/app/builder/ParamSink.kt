package app.builder

import android.os.Bundle
import java.util.HashMap

/**
 * Receives named values. Each put takes the name as its key; a sink ignores the kinds it does not override.
 */
interface ParamSink {

    fun putMap(name: String, value: HashMap<*, *>) {}

    fun putString2(name: String, value: String) {}

    fun putBundle(name: String, value: Bundle) {}
}
