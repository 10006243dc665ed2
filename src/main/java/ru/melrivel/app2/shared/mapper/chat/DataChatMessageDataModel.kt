/*
 * Maps a vacancy response chat message from the API to the app's chat model, scaling the send time
 * from seconds to milliseconds, e.g. 90 becomes 90000.
 */
package ru.melrivel.app2.shared.mapper.chat

import java.util.concurrent.TimeUnit
import ru.melrivel.app2.components.models.chat.DataChatMessage
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3VacancyResponseMessage

fun ApiV3VacancyResponseMessage.toDataModel(): DataChatMessage {
    return DataChatMessage(
        sendDate = TimeUnit.SECONDS.toMillis(sendDate.toLong()),
        messageText = messageText,
        isEmployerMessage = isEmployerMessage
    )
}
