/*
 * Exposes the message repository's Message stream as a callable, leaving subscribing and disposing
 * to the caller.
 */
package ru.melrivel.app2.shared.usecase.message

import io.reactivex.Observable
import ru.melrivel.app2.shared.repository.message.Message
import ru.melrivel.app2.shared.repository.message.MessageRepository

class SubscribeOnMessageUseCase(private val messageRepository: MessageRepository) {

    operator fun invoke(): Observable<Message> {
        return messageRepository.getMessage()
    }

}
