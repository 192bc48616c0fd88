/*
 * Holder for dialog constants; its companion object has no members.
 */
package app.ui.dialog

class DialogConstants {
    companion object
}
