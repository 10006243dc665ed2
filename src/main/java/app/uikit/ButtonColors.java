/*
 * Holds four packed long colors passed straight through. Without equals or hashCode overrides, two
 * separate instances with the same colors are not equal.
 */
package app.uikit;

import androidx.compose.ui.graphics.Color;

/**
 * Container, content and border colors of the enabled and disabled state; the border colors stay unset.
 */
public final class ButtonColors {

    public final long containerColor;
    public final long contentColor;
    /**
     * Boxed Color, unlike the long fields, so it can hold null.
     */
    public final Color borderColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final Color disabledBorderColor;

    public ButtonColors(
            long containerColor,
            long contentColor,
            long disabledContainerColor,
            long disabledContentColor
    ) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = null;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.disabledBorderColor = null;
    }
}
