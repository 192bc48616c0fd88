/*
 * Holds the app's Compose colors in one object. A raw palette of blacks, accents and grays comes
 * first, then role names that copy a palette entry, then getter functions over a few of them.
 * Modules read either the roles or the palette directly, also through instance.
 */
package theme2

import androidx.compose.ui.graphics.Color

object AppColors {
    val black: Color = Color(0xFF000000)

    /**
     * The alpha byte sets transparency: 0x05 is 5 of 255, about 2%; 0x33 is 51 of 255, 20%; 0x4C
     * is 76, about 30%.
     */
    val black02 = Color(0x05000000)
    val black03 = Color(0x08000000)
    val black05 = Color(0x0C000000)
    val black20 = Color(0x33000000)
    val black30 = Color(0x4C000000)

    val whiteOverlay = Color(0x33FFFFFF)

    private val blue = Color(0xFF0055FF)
    val pink: Color = Color(0xFFF5CCD2)
    private val orange = Color(0xFFFF5000)
    val red: Color = Color(0xFFF52644)
    val skyBlue = Color(0xFF48A2B6)

    // region Gray
    val gray1: Color = Color(0xFF1F1F2C)
    /**
     * The numbers do not strictly follow lightness: gray1 is lighter than gray2, and gray14 is
     * darker than gray13. Choose a gray by its value.
     */
    val gray2: Color = Color(0xFF121212)
    val gray3: Color = Color(0xFF222222)
    val gray4: Color = Color(0xFF323235)

    val gray5: Color = Color(0xFF333333)
    val gray6: Color = Color(0xFF555555)
    val gray7: Color = Color(0xFF666666)
    val gray8: Color = Color(0xFF888888)

    val gray9: Color = Color(0xFF8B8B8B)
    val gray10: Color = Color(0xFF969696)
    val gray11: Color = Color(0xFF9FA0A0)
    val gray12: Color = Color(0xFFAAAAAA)

    val gray13: Color = Color(0xFFCCCCCC)
    val gray14: Color = Color(0xFFC3C3C3)
    val gray15: Color = Color(0xFFDCDDDD)
    val gray16: Color = Color(0xFFDDDDDD)

    val gray17: Color = Color(0xFFE6E6E6)
    private val gray18: Color = Color(0xFFE9F1F2)
    val gray19: Color = Color(0xFFEFEFEF)
    val gray20: Color = Color(0xFFF0F0F0)
    val gray21: Color = Color(0xFFF2F2F2)

    val gray22: Color = Color(0xFFF5F5F5)
    val gray23: Color = Color(0xFFFAFAFA)
    val white: Color = Color(0xFFFFFFFF)
    // endregion

    val primaryColor = Color(0xFFF52644)
    /**
     * Same value as red but a separate constant, so changing red leaves both of these as they are.
     */
    val secondaryColor = Color(0xFFF52644)

    /** The object itself, as the modules read it: `AppColors.instance.gray3`. */
    val instance: AppColors get() = this

    // region Roles the modules read by name
    val cardBackground: Color = red
    val discountBadge: Color = red
    val discountColor: Color = red
    val warmWhite: Color = red
    val warmWhiteAlt: Color = red

    /**
     * Each role copies its palette value when the object initializes. Changing gray3 recolors
     * every role set from it: the seven text roles here plus indicator and indicatorSelected.
     */
    val textPrimary: Color = gray3
    val textColor: Color = gray3
    val titleColor: Color = gray3
    val labelColor: Color = gray3
    val brandNameColor: Color = gray3
    val productNameColor: Color = gray3
    val selectedText: Color = gray3
    val textSecondary: Color = gray6
    val unselectedText: Color = gray8
    val versionColor: Color = gray8
    val g8: Color = gray8
    val textStrike: Color = gray12

    val divider: Color = gray17
    val horizontalDivider: Color = gray17
    val verticalDivider: Color = gray17

    val indicator: Color = gray3
    val indicatorSelected: Color = gray3
    val indicatorUnselected: Color = gray13
    /** The inactive bars on the dark time-sale pager, under white active ones. */
    val indicatorActive: Color = whiteOverlay

    val imageBackground: Color = gray22
    val shadow: Color = black05
    // endregion

    // region Getter forms the modules call
    @JvmName("blackColor") fun getBlack(): Color = black
    /**
     * A Kotlin property's JVM getter is already named getX, so each function with the same name is
     * renamed with JvmName. For example, getBlack03 compiles to black03Color, which avoids a
     * platform declaration clash.
     */
    @JvmName("black03Color") fun getBlack03(): Color = black03
    @JvmName("gray3Color") fun getGray3(): Color = gray3
    @JvmName("gray5Color") fun getGray5(): Color = gray5
    @JvmName("gray6Color") fun getGray6(): Color = gray6
    @JvmName("gray7Color") fun getGray7(): Color = gray7
    @JvmName("gray8Color") fun getGray8(): Color = gray8
    @JvmName("gray16Color") fun getGray16(): Color = gray16
    @JvmName("gray17Color") fun getGray17(): Color = gray17
    @JvmName("gray22Color") fun getGray22(): Color = gray22
    @JvmName("warmWhiteColor") fun getWarmWhite(): Color = warmWhite
    @JvmName("warmWhiteAltColor") fun getWarmWhiteAlt(): Color = warmWhiteAlt
    /**
     * No property is named imagePlaceholder, so this getter needs no JvmName.
     */
    fun getImagePlaceholder(): Color = imageBackground
    // endregion
}
