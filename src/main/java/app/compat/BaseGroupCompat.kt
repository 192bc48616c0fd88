/*
 * Open subclass of base.GroupBase that adds no members of its own.
 */
package app.compat

open class BaseGroupCompat : base.GroupBase()
