package theme

import androidx.compose.ui.text.font.FontFamily

/** The app's font family ([theme2.fontFamily]) under the package one module imports it from. */
val fontFamily: FontFamily get() = theme2.fontFamily
