/*
 * Functional producer whose single build() method returns a HashMap.
 */
package app.builder

import java.util.HashMap

fun interface MapBuilder {

    fun build(): HashMap<*, *>
}
