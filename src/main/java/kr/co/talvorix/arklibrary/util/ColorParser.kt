package kr.co.talvorix.arklibrary.util

import android.graphics.Color

object ColorParser {
    @JvmStatic
    fun parseColor(colorString: String?): Int {
        colorString ?: return Color.TRANSPARENT
        // Spaces are stripped first, so "# FF 00 00" parses.
        colorString.replace ( " " ,"").run {
            if (isNotEmpty() && get(0) == '#') {
                (substring(1).toLong(16)).let {
                    // The length includes the '#'. "#RRGGBB" gets full alpha, so "#FF0000" becomes
                    // 0xFFFF0000. "#AARRGGBB" is used as is.
                    when (length) {
                        7 -> it.or(0x00000000ff000000)
                        9 -> it
                        else -> return Color.TRANSPARENT
                    }
                }.toInt().let {
                    return it
                }
            } else {
                return Color.TRANSPARENT
            }
        }
    }
}
