package kr.co.talvorix.arklibrary.util

import java.util.Locale

/**
 * 공백을 무시하고 대소문자를 구분하지 않는 문자열 비교.
 *
 * 종류가 다른 문자끼리는 한글 → 영문 → 숫자 → 기호 순으로 정렬한다.
 */
object TextSortComparator {
    /**
     * 한쪽이 숫자, 다른 쪽이 영문인지 반환한다.
     */
    private fun isDigitLetterMix(ch1: Char, ch2: Char): Boolean {
        // Both argument orders are checked so the result does not depend on which side holds which
        // kind.
        return (isDigit(ch1) && isAsciiLetter(ch2)) || (isAsciiLetter(ch1) && isDigit(ch2))
    }

    private fun isLetterSymbolMix(ch1: Char, ch2: Char): Boolean {
        return (isAsciiLetter(ch1) && isSymbol(ch2)) || (isSymbol(ch1) && isAsciiLetter(ch2))
    }

    private fun isLetterHangulMix(ch1: Char, ch2: Char): Boolean {
        return (isAsciiLetter(ch1) && isHangul(ch2)) || (isHangul(ch1) && isAsciiLetter(ch2))
    }

    private fun isDigitHangulMix(ch1: Char, ch2: Char): Boolean {
        return (isDigit(ch1) && isHangul(ch2)) || (isHangul(ch1) && isDigit(ch2))
    }

    private fun isHangulSymbolMix(ch1: Char, ch2: Char): Boolean {
        return (isHangul(ch1) && isSymbol(ch2)) || (isSymbol(ch1) && isHangul(ch2))
    }

    private fun isDigitSymbolMix(ch1: Char, ch2: Char): Boolean {
        return (isDigit(ch1) && isSymbol(ch2)) || (isSymbol(ch1) && isDigit(ch2))
    }

    /**
     * The result is not limited to -1/0/1; it can be a code difference or a length difference.
     * Spaces and case are ignored, so "a b" and "AB" compare as 0.
     */
    fun compare(left: String, right: String): Int {
        // 기본 언어 기반으로 대소문자 전환
        var locale = Locale.getDefault()
        if (locale == null) locale = Locale.ENGLISH

        // 비교 시 공백은 모두 제거한다.
        val source1 = left.uppercase(locale).replace(" ", "")
        // Only the space character is removed; tabs and other whitespace still take part in the
        // comparison.
        val source2 = right.uppercase(locale).replace(" ", "")

        // 두 문자열 길이를 사전에 맞춰본다
        val length1 = source1.length
        val length2 = source2.length
        // Lengths are taken after uppercasing and removing spaces, so they can differ from the
        // input lengths.
        val shortLen = Math.min(length1, length2)

        // 다른 글자가 어느 쪽이 먼저 나타나는가에 따라 정렬 순서를 결정한다.
        for (i in 0 until shortLen) {
            val ch1 = source1[i]
            val ch2 = source2[i]

            if (ch1 != ch2) {
                // 종류가 다른 문자끼리는 코드값 순서를 뒤집거나 기호를 뒤로 보낸다.
                return when {
                    // Hangul codes are higher than ASCII, so negating the difference puts Hangul
                    // first. For example, '가' vs 'A' gives -(0xAC00 - 0x41), which is negative.
                    isLetterHangulMix(ch1, ch2) -> {
                        -(ch1 - ch2)
                    }

                    isDigitHangulMix(ch1, ch2) -> {
                        -(ch1 - ch2)
                    }

                    // After uppercasing, 'A' (65) is above '0' (48). Negating the difference puts
                    // letters before digits.
                    isDigitLetterMix(ch1, ch2) -> {
                        -(ch1 - ch2)
                    }

                    isHangulSymbolMix(ch1, ch2) -> {
                        -(ch1 - ch2)
                    }

                    isLetterSymbolMix(ch1, ch2) -> {
                        // 기호는 영문보다 뒤로 보낸다
                        if (!isAsciiLetter(ch1) && !isDigit(ch1)) {
                            1
                        } else {
                            -1
                        }
                    }

                    isDigitSymbolMix(ch1, ch2) -> {
                        // Here ch1 is either a digit or a symbol. A non-digit ch1 is the symbol,
                        // so it sorts last.
                        if (!isAsciiLetter(ch1) && !isDigit(ch1)) {
                            1
                        } else {
                            -1
                        }
                    }

                    else -> ch1 - ch2
                }
            }
        }

        // When one string is a prefix of the other, the shorter one sorts first: "AB" vs "ABC"
        // gives -1.
        return length1 - length2
    }

    fun isAsciiLetter(ch: Char): Boolean {
        return ch in ('A'..'Z') || ch in ('a'..'z')
    }

    fun isHangul(ch: Char): Boolean {
        return ch in ('가'..'힣')
    }

    fun isDigit(ch: Char): Boolean {
        return ch in ('0'..'9')
    }

    fun isSymbol(ch: Char): Boolean {
        // 숫자와 영문을 제외한 출력 가능한 ASCII 기호
        return ch in ('!'..'/') ||
                ch in (':'..'@') ||
                ch in ('['..'`') ||
                ch in ('{'..'~')
    }
}
