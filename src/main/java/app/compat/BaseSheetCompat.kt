/*
 * Open subclass of base.SheetBase that adds no members of its own.
 */
package app.compat

open class BaseSheetCompat : base.SheetBase()
