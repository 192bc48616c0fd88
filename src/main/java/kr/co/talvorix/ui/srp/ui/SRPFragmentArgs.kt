/*
 * Reads the required urlString navigation argument from a Bundle into an args object, throwing
 * IllegalArgumentException when the key is absent or holds null.
 */
package kr.co.talvorix.ui.srp.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SRPFragmentArgs(
    val urlString: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SRPFragmentArgs {

            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = SRPFragmentArgs::class.java.classLoader

            val urlString : String?

            when{
                bundle.containsKey("urlString") -> {
                    urlString = bundle.getString("urlString")
                        ?: throw IllegalArgumentException("Argument \"urlString\" is marked as non-null but was passed a null value.")
                }
                else -> throw IllegalArgumentException("Required argument \"urlString\" is missing and does not have an android:defaultValue")
            }
            return SRPFragmentArgs(urlString)
        }
    }
}
