/*
 * Posts a text message to the message repository by wrapping the text and its type in a Message.
 */
package ru.melrivel.app2.shared.usecase.message

import ru.melrivel.app2.shared.repository.message.Message
import ru.melrivel.app2.shared.repository.message.MessageRepository
import ru.melrivel.app2.shared.repository.message.MessageType

class SendMessageUseCase(private val messageRepository: MessageRepository) {

    /**
     * messageType defaults to SUCCESS, so callers reporting failures must pass another type
     * explicitly.
     */
    operator fun invoke(text: String, messageType: MessageType = MessageType.SUCCESS) {
        messageRepository.sendMessage(
                Message(text, messageType)
        )
    }

}
