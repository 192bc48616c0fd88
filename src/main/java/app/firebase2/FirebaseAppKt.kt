package app.firebase2

import com.google.firebase.FirebaseApp

/**
 * The return type is inferred from FirebaseApp.getInstance(), and the call is repeated on every use.
 */
fun Firebase.getFirebaseApp() = FirebaseApp.getInstance()
