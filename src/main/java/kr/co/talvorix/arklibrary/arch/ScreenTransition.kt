/*
 * Maps transition keys to ScreenTransition constants, falling back to NONE for null, empty or
 * unmatched keys.
 */
package kr.co.talvorix.arklibrary.arch

enum class ScreenTransition(val string: String) {
    PUSH_LEFT("PUSH_LEFT"),
    PUSH_RIGHT("PUSH_RIGHT"),
    POP("PUSH_BOTTOM"),
    NONE("NONE");

    companion object {
        fun fromString(name: String?) = when {
            // Matches the string field, not the constant name, so "PUSH_BOTTOM" yields POP while
            // "POP" yields NONE.
            name.isNullOrEmpty() -> NONE
            else -> values().firstOrNull { it.string == name } ?: NONE
        }
    }
}
