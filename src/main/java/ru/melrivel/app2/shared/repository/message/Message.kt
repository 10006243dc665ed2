/*
 * Pairs message text with a MessageType for delivery through MessageRepository.
 */
package ru.melrivel.app2.shared.repository.message

data class Message(
    val text: String,
    val type: MessageType
)
