/*
 * Wraps the nullable list of ApiV4Error from a v4 error body and derives three views of it: a
 * deduplicated list, one user message and an analytics string.
 */
package ru.melrivel.app2.components.network.apimodel.v4.response.error

data class ApiV4ErrorResponse(
    val errors: List<ApiV4Error>?
) {
    companion object {
        const val CODE_MANY_REQUESTS = "TOO_MANY_REQUESTS"
        const val CODE_MANY_ATTEMPTS = "TOO_MANY_ATTEMPTS_ERROR"
        const val RESUME_MISSING_FIELD_BY_PUBLISHED = "RESUME_MISSING_FIELD_BY_PUBLISHED"
        const val ERROR_SUBSCRIPTION_DUPLICATION = "SUBSCRIPTION_DUPLICATION"
        const val RESPONSE_NOT_EXISTS = "RESPONSE_NOT_EXISTS"
        const val CANT_REPUBLISH = "CANT_REPUBLISH"
        const val NEED_RECAPTCHA = "NEED_RECAPTCHA"
        const val NEED_RECAPTCHA_INTERACTIVE = "NEED_RECAPTCHA_INTERACTIVE"
        const val INVALID_TOKEN = "INVALID_TOKEN"
        const val AUTH_REQUIRED = "AUTH_REQUIRED"
        const val RECAPTCHA_NOT_FOUND_FOR_APPLICATION = "RECAPTCHA_NOT_FOUND_FOR_APPLICATION"
        const val ERROR_FAVOURITE_VACANCY_EXISTS = "FAVOURITE_VACANCY_EXISTS"
        const val ERROR_FAVOURITE_VACANCY_NOT_EXISTS = "FAVOURITE_VACANCY_NOT_EXISTS"
        const val ERROR_WRONG_VALUE = "VALUE_MUST_BE_LTE"
        const val ERROR_PHONE_ALREADY_EXISTS_CODE_SENT = "PHONE_ALREADY_EXISTS_CODE_SENT"
        const val ERROR_EMAIL_ALREADY_EXISTS_CODE_SENT = "EMAIL_ALREADY_EXISTS_CODE_SENT"
        const val ERROR_PHONE_INVALID_FORMAT = "PHONE_INVALID_FORMAT"
        const val COMPANY_FEEDBACK_LIMIT = "COMPANY_FEEDBACK_LIMIT"
        const val RESUME_NOT_PUBLISHED = "RESUME_NOT_PUBLISHED"
    }

    /**
     * Keeps the first error for each hashCode, in list order; data class hashing covers all five
     * properties, and a null list gives null.
     */
    fun errorsDistinct(): List<ApiV4Error>? = errors?.distinctBy { it.hashCode() }

    // User message of the first error, given that some error has a field or the first one has a message
    val globalError: String?
        get() {
            // Elvis binds tighter than !=, so this reads as (first error with a field ?: first
            // error's userMessage) != null.
            val errorWithFieldOrFirstOne =
                errors?.firstOrNull { it.field != null } ?: errors?.firstOrNull()?.userMessage != null
            // The message is taken from the first error even when another error has the field: for
            // [{field=null, message A}, {field=x, message B}] the result is A.
            return errors?.firstOrNull()?.userMessage.takeIf { errorWithFieldOrFirstOne }
        }

    fun toAnalyticsString(): String {
        // Errors are joined with ", " inside brackets; a null list makes the safe call yield null,
        // which toString turns into the text null.
        return errors?.joinToString(prefix = "[", postfix = "]") { it.toAnalyticsString() }.toString()
    }
}
