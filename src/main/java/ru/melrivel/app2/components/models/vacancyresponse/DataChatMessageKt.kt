/*
 * Converts chat messages from two network message types into the single DataChatMessage model.
 * Both mappers change the send time from seconds to milliseconds. The second mapper sets the
 * fields its source lacks to null, so callers must treat those fields as possibly absent.
 */
package ru.melrivel.app2.components.models.vacancyresponse

import java.util.concurrent.TimeUnit

import ru.melrivel.app2.components.network.model.v3.response.ApiV3VacancyResponseMessage

/**
 * The send time arrives in seconds and is multiplied by 1000, so 90 becomes 90000; TimeUnit
 * saturates at Long.MAX_VALUE instead of overflowing.
 */
fun ApiV3VacancyResponseMessage.toDataModel() = DataChatMessage(
    sendDate = TimeUnit.SECONDS.toMillis(sendDate),
    isEmployerMessage = isEmployerMessage,
    themeName = themeName,
    messageText = messageText,
    resumeId = resumeId,
    vacancyId = vacancyId,
    isDeletedBySender = isDeletedBySender,
    isDeletedByRecipient = isDeletedByRecipient,
    companyId = companyId,
    recipientPersonId = recipientPersonId,
    senderPersonId = senderPersonId
)

/** The same for the apimodel message, which carries no theme, vacancy, company, recipient or deletion flags. */
fun ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseMessage.toDataModel() = DataChatMessage(
    sendDate = TimeUnit.SECONDS.toMillis(sendDate),
    isEmployerMessage = isEmployerMessage,
    themeName = null,
    messageText = messageText,
    resumeId = resumeId,
    vacancyId = null,
    isDeletedBySender = null,
    isDeletedByRecipient = null,
    companyId = null,
    recipientPersonId = null,
    senderPersonId = senderPersonId
)
