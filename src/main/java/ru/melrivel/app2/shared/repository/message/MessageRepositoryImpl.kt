/*
 * Broadcasts messages through one shared PublishSubject: sendMessage pushes into it, and
 * getMessage exposes it for subscribing.
 */
package ru.melrivel.app2.shared.repository.message

import io.reactivex.subjects.PublishSubject

class MessageRepositoryImpl : MessageRepository {

    /**
     * PublishSubject keeps no history, so subscribers get only the messages sent after they
     * subscribe.
     */
    private val subject: PublishSubject<Message> = PublishSubject.create<Message>()

    override fun getMessage(): PublishSubject<Message> {
        return subject
    }

    override fun sendMessage(text: Message) {
        getMessage().onNext(text)
    }
}
