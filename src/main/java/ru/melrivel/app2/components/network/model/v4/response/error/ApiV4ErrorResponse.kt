/*
 * Holds a failed call's errors and derives from them a deduplicated list, one user-facing message
 * and an analytics string.
 */
package ru.melrivel.app2.components.network.model.v4.response.error

data class ApiV4ErrorResponse(
    val errors: List<ApiV4Error>?
) {

    /**
     * Errors whose hash code repeats an earlier one are dropped; a null list stays null.
     */
    fun errorsDistinct() = errors?.distinctBy { it.hashCode() }

    // Сообщение первой ошибки, если есть ошибка с полем или у первой ошибки есть сообщение
    val globalError: String?
        get() {
            // The result is null only when no error has a field and the first error has no
            // userMessage; otherwise it is the first error's userMessage.
            errors?.firstOrNull {
                it.field != null
            } ?: errors?.firstOrNull()?.userMessage ?: return null
            return errors?.firstOrNull()?.userMessage
        }

    fun toAnalyticsString(): String {
        // A null list gives the text "null"; two errors give "[{...}, {...}]".
        return errors?.joinToString(prefix = "[", postfix = "]") {
            it.toAnalyticsString()
        }.toString()
    }

    companion object {
        const val ERROR_FAVOURITE_VACANCY_EXISTS = "FAVOURITE_VACANCY_EXISTS"
        const val ERROR_FAVOURITE_VACANCY_NOT_EXISTS = "FAVOURITE_VACANCY_NOT_EXISTS"
        const val ERROR_PHONE_ALREADY_EXISTS_CODE_SENT = "PHONE_ALREADY_EXISTS_CODE_SENT"
        const val ERROR_EMAIL_ALREADY_EXISTS_CODE_SENT = "EMAIL_ALREADY_EXISTS_CODE_SENT"
        const val ERROR_PHONE_INVALID_FORMAT = "PHONE_INVALID_FORMAT"
    }
}
