/*
 * Open subclass of base.DialogBase that adds no members of its own.
 */
package app.compat

open class BaseDialogCompat : base.DialogBase()
