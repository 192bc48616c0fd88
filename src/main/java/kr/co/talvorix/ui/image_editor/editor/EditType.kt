/*
 * Names the two edit modes, each paired with its string key.
 */
package kr.co.talvorix.ui.image_editor.editor

enum class EditType(val str: String) {
    ROTATION("ROTATION"),
    BRIGHTNESS("BRIGHTNESS");
}
