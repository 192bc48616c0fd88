/*
 * Open subclass of base.AlertBase that adds no members of its own.
 */
package app.compat

open class BaseAlertCompat : base.AlertBase()
