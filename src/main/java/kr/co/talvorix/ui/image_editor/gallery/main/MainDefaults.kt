/*
 * Declares an internal class whose only member is an empty companion object.
 */
package kr.co.talvorix.ui.image_editor.gallery.main

internal class MainDefaults {

    companion object
}
