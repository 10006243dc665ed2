/*
 * Sets up the app theme: a fixed light Material color scheme plus three static composition locals
 * for the app's own colors and typography. ComposeTheme provides fresh instances of those locals,
 * then wraps the content in MaterialTheme. Code outside ComposeTheme still gets the locals'
 * default instances.
 */
package ru.melrivel.app2.components.ui.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import theme.ThemeColors
import theme.ColorsV2
import theme.Typography as ThemeTypography

/**
 * Every ComposeTheme call uses this one light scheme. Roles not listed here keep
 * lightColorScheme's defaults.
 */
internal val colorScheme = lightColorScheme(
    primary = Color(0xFF3495DB),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFFFFFFF),
    onPrimaryContainer = Color(0xFF000000),
    inversePrimary = Color(0xFFFFFFFF),
    secondary = Color(0xFF3495DB),
    onSecondary = Color(0xFFFFFFFF),
    secondaryContainer = Color(0xFFFFFFFF),
    onSecondaryContainer = Color(0xFF000000),
    tertiary = Color(0xFF9097A3),
    onTertiary = Color(0xFFFFFFFF),
    tertiaryContainer = Color(0xFFFFFFFF),
    onTertiaryContainer = Color(0xFF000000),
    background = Color(0xFFFFFFFF),
    onBackground = Color(0xFF000000),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF000000),
    surfaceVariant = Color(0xFFFFFFFF),
    onSurfaceVariant = Color(0xFF999999),
    inverseSurface = Color(0xFF000000),
    inverseOnSurface = Color(0xFFFFFFFF),
    error = Color(0xFFFF162E),
    onError = Color(0xFFFFFFFF),
    errorContainer = Color(0xFFFF162E),
    onErrorContainer = Color(0xFFFFFFFF),
    outline = Color(0x17252A33),
    outlineVariant = Color(0x17252A33),
)

// old colors
val LocalColors = staticCompositionLocalOf { ThemeColors() }
val LocalColorsV2 = staticCompositionLocalOf { ColorsV2() }

/**
 * InfoRow reads b1Regular from here. Being static, a newly provided value recomposes the whole
 * subtree rather than only its readers.
 */
val LocalTypography = staticCompositionLocalOf { ThemeTypography() }

/**
 * The default typography is read from any enclosing MaterialTheme, or Material's defaults if there
 * is none.
 */
@Composable
fun ComposeTheme(
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit
) {
    // The locals are provided outside MaterialTheme so the content sees both them and the Material
    // scheme.
    CompositionLocalProvider(
        // old
        LocalColors provides ThemeColors(),
        LocalColorsV2 provides ColorsV2(),
        LocalTypography provides ThemeTypography(),
        content = {
            MaterialTheme(
                colorScheme = colorScheme,
                typography = typography,
                content = content
            )
        }
    )
}
