/*
 * Names the two ends of a sequence: the first or the last.
 */
package app.module.data

enum class EdgePosition {
    FIRST, LAST
}
