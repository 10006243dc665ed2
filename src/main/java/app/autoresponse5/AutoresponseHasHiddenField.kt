/*
 * Autoresponse error naming a hidden resume field, with an optional message for the user.
 */
package app.autoresponse5

import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseFieldInResume

data class AutoresponseHasHiddenField(
    val field: AutoresponseFieldInResume,
    val userMessage: String?
) : AutoresponseError
