package app.firebase2

import com.google.firebase.g_2

/**
 * The return type is inferred from g_2.l(), and the call is repeated on every use.
 */
fun Firebase.getFirebaseApp() = g_2.l()
