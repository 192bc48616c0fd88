/*
 * Names the screen transition styles; the enum declares only the constants.
 */
package kr.co.talvorix.etc.extension

enum class TransitionType {
    LEFT, RIGHT, TOP, TOP2, FADE_IN_OUT, TAB_OPEN_PAGE
}
