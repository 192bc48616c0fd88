/*
 * Extension property that returns the FirebaseDynamicLinks instance on every read.
 */
package app.firebase

import app.firebase2.Firebase
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

val Firebase.dynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
