package kr.co.talvorix.etc

import androidx.annotation.FontRes

import kr.co.talvorix.R

/**
 * Each constant carries the font resource that TextView.setFontType (setFont for the bindings) loads.
 */
enum class PretendardFont(
    @FontRes val fontRes: Int
) {
    PRETENDARD_REGULAR(R.font.pretendard_regular),
    PRETENDARD_SEMI_BOLD(R.font.pretendard_semi_bold),
    PRETENDARD_BOLD(R.font.pretendard_bold),
}
