/*
 * An empty class whose only member is a bare companion object, which gives extension members a
 * class-level receiver.
 */
package app.dockable

class ListDefaults {
    companion object
}
