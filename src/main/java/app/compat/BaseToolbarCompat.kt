/*
 * Open subclass of base.ToolbarBase that adds no members of its own.
 */
package app.compat

open class BaseToolbarCompat : base.ToolbarBase()
