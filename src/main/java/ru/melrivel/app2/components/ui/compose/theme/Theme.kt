package ru.melrivel.app2.components.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The design system's names as the newer screens read them (`Theme.colors.background.modal`,
 * `Theme.typography.titleSecond` …), each standing for the value of [ComposeTheme] it names.
 */
object Theme {
    class Background(val modal: Color)
    class Brand(val pastelYellow: Color)
    class Colors(val background: Background, val brand: Brand)
    class Typography(val titleSecond: TextStyle, val bodyPrimary: TextStyle)

    val colors: Colors
        @Composable @ReadOnlyComposable get() = Colors(
            Background(modal = LocalColorsV2.current.surface.background),
            // the light bulb's pastel yellow (resume_progress_yellow in colors.xml)
            Brand(pastelYellow = Color(0xFFFDD835)),
        )

    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTypography.current.let { Typography(titleSecond = it.t2Bold, bodyPrimary = it.b1Regular) }
}
