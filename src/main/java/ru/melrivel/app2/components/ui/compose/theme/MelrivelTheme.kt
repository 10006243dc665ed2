package ru.melrivel.app2.components.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.ColorsV2
import theme.ThemeColors
import theme.Typography

/** Shapes of the design system. */
data class ThemeShapes(
    val defaultCorner: Shape = RoundedCornerShape(4.dp),
)

/** Reads the values that [ComposeTheme] provides. */
object MelrivelTheme {
    val colors: ThemeColors
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val colorsV2: ColorsV2
        @Composable @ReadOnlyComposable get() = LocalColorsV2.current

    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    val shapes: ThemeShapes = ThemeShapes()
}

/** The older style names, each standing for the style of the same size and weight. */
val Typography.mediumBody: TextStyle get() = b1Regular
val Typography.mediumBodyCompose: TextStyle get() = b1Medium
val Typography.tinyBody: TextStyle get() = c1Regular
val Typography.restingLabel: TextStyle get() = b1Regular
val Typography.floatingLabel: TextStyle get() = c1Regular

/** Light grey of disabled controls (background_light in colors.xml). */
val LightGrey = Color(0xFFE0E0E0)
