package app.uikit

import ru.melrivel.app2.components.ui.compose.theme.RadialGradientColor

/**
 * Describes Gradient colors.
 */
data class Gradient(
    val colors: RadialGradientColor
)
