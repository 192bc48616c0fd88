/*
 * Open subclass of base.TabBase that adds no members of its own.
 */
package app.compat

open class BaseTabCompat : base.TabBase()
