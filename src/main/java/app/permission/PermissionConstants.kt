/*
 * Holds two empty marker interfaces and an empty named companion.
 */
package app.permission

class PermissionConstants {
    interface PermissionCallback

    interface ResultMarker

    companion object ConstantsCompanion
}
