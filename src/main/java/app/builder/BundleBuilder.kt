/*
 * Functional producer whose single build() method returns a Bundle.
 */
package app.builder

import android.os.Bundle

fun interface BundleBuilder {
    fun build(): Bundle
}
