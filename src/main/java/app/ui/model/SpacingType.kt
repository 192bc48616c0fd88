/*
 * Two-way choice between margin and padding; the constants carry no data.
 */
package app.ui.model

enum class SpacingType {
    Margin,
    Padding,
}
