/*
 * Declares an empty class with no state and no behavior.
 */
package kr.co.talvorix.common.tracking.firebase

class FirebaseTrackingHelper {
}
