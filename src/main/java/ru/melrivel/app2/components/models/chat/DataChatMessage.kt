/*
 * Holds one chat message; all three fields are mutable and nullable.
 */
package ru.melrivel.app2.components.models.chat

data class DataChatMessage(
    var sendDate: Long?,
    var messageText: String?,
    var isEmployerMessage: Boolean?
)
