package ru.melrivel.app2.components.ui.compose.composables

/**
 * The onClick is shared by all actions. It is null when the action has no click handler of its
 * own.
 */
sealed class ButtonAction(
    val onClick: (() -> Unit)?
) {
    class FilledButton : ButtonAction(null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is FilledButton
        }

        // The text is always null here, so there is nothing to hash
        override fun hashCode(): Int = 0

        override fun toString(): String =
            "FilledButton(text=${null}, onClick=${null})"
    }

    /**
     * onClick is passed on from onTextClick, so both always hold the same lambda.
     */
    data class TextButton(
        val onTextClick: () -> Unit,
    ) : ButtonAction(onClick = onTextClick) {
        // The constant accounts for the fixed button text
        override fun hashCode(): Int = onTextClick.hashCode() + 1348112961

        /**
         * The shown text is fixed and does not come from a property.
         */
        override fun toString(): String =
            "TextButton(text=${"Узнать причину"}, onClick=${onTextClick})"
    }
}
