/*
 * Enum with exactly two constants, VERTICAL and HORIZONTAL.
 */
package kr.co.talvorix.arklibrary.arch.list.compose

public enum class ArkOrientation {
    VERTICAL,
    HORIZONTAL;
}
