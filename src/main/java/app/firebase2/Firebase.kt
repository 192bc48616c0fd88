/*
 * Empty singleton that serves as the receiver for extension functions such as getFirebaseApp.
 */
package app.firebase2

object Firebase
