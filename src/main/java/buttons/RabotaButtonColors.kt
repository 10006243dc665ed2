package buttons

import androidx.compose.ui.graphics.Color

/**
 * Container, content and border colours of a button in the enabled and disabled state; the border
 * colours stay unset (the compiled form of this class is app.uikit.ButtonColors).
 */
class RabotaButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
) {
    val borderColor: Color? = null
    val disabledBorderColor: Color? = null
}
