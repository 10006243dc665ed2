package zaltafen.sdk.auth.model

/**
 * Типы кнопки сберида
 */
public enum class ButtonType(public val code: Int) {
    /**
     * Code values are 0 and 1 and must stay unique.
     */
    DEFAULT_TYPE(0),
    WHITE_TYPE(1)
}
