/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package kr.co.talvorix.common.tracking.facebook

class FacebookTrackingInfo
