/*
 * Ripple settings: an optional colour, unspecified by default, and optional alpha values.
 */
package theme2

import app.compose.graphics.Color
import app.compose.ripple.RippleAlpha

data class RippleConfiguration(
    val color: Color = Color.Unspecified,
    val rippleAlpha: RippleAlpha? = null
)
