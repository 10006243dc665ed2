/*
 * Pairs message text with its MessageType as an immutable value compared by content.
 */
package app.message

import ru.melrivel.app2.components.models.message.MessageType

data class Message(val text: String, val type: MessageType)
