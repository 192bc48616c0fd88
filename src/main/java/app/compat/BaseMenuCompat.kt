/*
 * Open subclass of base.MenuBase that adds no members of its own.
 */
package app.compat

open class BaseMenuCompat : base.MenuBase()
