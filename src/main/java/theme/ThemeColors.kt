package theme

import androidx.compose.ui.graphics.Color

/** Text colour every style of [Typography] starts from (the primary text colour). */
internal val DefaultTextColor = Color(0xFF16191F)

/**
 * The older colour palette, read through LocalColors. Values follow the light colour scheme of
 * ComposeTheme: brand blue 0xFF3495DB, grey 0xFF9097A3, outlines 0x17252A33.
 */
data class ThemeColors(
    val iconColorDark: Color = Color(0xFF16191F),
    val indicatorColor: Color = Color(0xFF3495DB),
    val blueButtonDisabledBackground: Color = Color(0x17252A33),
    val blueButtonDisabledContent: Color = Color(0xFF9097A3),
    val lightBlueButtonBackground: Color = Color(0x1A3495DB),
    val lightBlueButtonContent: Color = Color(0xFF3495DB),
    val lightBlueButtonDisabledBackground: Color = Color(0x17252A33),
    val lightBlueButtonDisabledContent: Color = Color(0xFF9097A3),
    val primary: Color = Color(0xFF3495DB),
    val indicator: Color = Color(0xFF3495DB),
    val icon: Color = Color(0xFF9097A3),
    val description: Color = Color(0xFF999999),
    val window: Color = Color(0xFFF5F5F5),
    val violet: Color = Color(0xFF3495DB),
    val stroke: Color = Color(0xFF284C7A),
    val error: Color = Color(0xFFFF162E),
    val outlineColor: Color = Color(0x17252A33),
)

/** Text colours of [ColorsV2]. */
data class TextColors(
    val primary: Color = DefaultTextColor,
    val secondary: Color = Color(0x80252A33),
    val onPrimary: Color = Color(0xFFFFFFFF),
)

/** Surface colours of [ColorsV2]. */
data class SurfaceColors(
    val background: Color = Color(0xFFFFFFFF),
    val selected: Color = Color(0x1A3495DB),
)

/** Button colours of [ColorsV2]. */
data class ButtonColors(
    val primary: Color = Color(0xFF3495DB),
)

/** Stroke colours of [ColorsV2]. */
data class StrokeColors(
    val primary: Color = Color(0x17252A33),
)
