/*
 * Names the image transform commands, each paired with a string label.
 */
package kr.co.talvorix.ui.image_editor.editor

enum class ImageTransform(val str: String) {
    INIT("Init"),
    LEFT("Left"),
    RIGHT("Right"),
    HORIZONTAL_FLIP("LeftRight"),
    VERTICAL_FLIP("UpDown"),
    NONE("None");
}
