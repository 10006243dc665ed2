package converters

import app.chat2.ChatMessage
import app.util.date.parseDateWithDefaultPattern
import ru.melrivel.app2.components.network.apimodel.v4.chat.ApiV4ChatMessage

/** A chat message of the API as the app keeps it; the dates are read in the API's default pattern. */
fun ApiV4ChatMessage.toDomainMessage(): ChatMessage = ChatMessage(
    id,
    authorId,
    sentAt?.let { parseDateWithDefaultPattern(it) },
    authorName,
    authorSurname,
    text,
    isEmployerMessage,
    isNewMessage,
    updatedAt?.let { parseDateWithDefaultPattern(it) }
)
