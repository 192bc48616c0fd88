package kr.co.talvorix.ui.image_editor.editor.main

/**
 * The empty companion object gives a namespace for members addressed as EditorMainConstants.X.
 */
class EditorMainConstants {
    // Holds only compile-time constants, which are inlined at their uses
    companion object
}
