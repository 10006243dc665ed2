package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ru.melrivel.app2.components.ui.compose.theme.LocalColors
import ru.melrivel.app2.components.ui.compose.theme.LocalColorsV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography

/** The theme's colours under the names the create-by-steps autoresponse step reads them by. */
class AppColors(
    val primary: Color,
    val cardBackground: Color,
    val onSurfaceSecondaryVariant: Color,
    val onSecondaryVariant: Color,
)

/** The theme's text styles under the names the create-by-steps autoresponse step reads them by. */
class AppTypography(
    val h1Bold: TextStyle,
    val t1Bold: TextStyle,
    val b2Regular: TextStyle,
    val captionRegular: TextStyle,
)

/** The colours of the enclosing ComposeTheme: the window grey for cards, secondary text, white on primary. */
@Composable
fun localAppColors(): AppColors {
    val colors = LocalColors.current
    val text = LocalColorsV2.current.text
    return AppColors(colors.primary, colors.window, text.secondary, text.onPrimary)
}

/** The text styles of the enclosing ComposeTheme; the heading is its largest bold style, the caption its c1. */
@Composable
fun localAppTypography(): AppTypography {
    val typography = LocalTypography.current
    return AppTypography(typography.t1Bold, typography.t1Bold, typography.b2Regular, typography.c1Regular)
}
