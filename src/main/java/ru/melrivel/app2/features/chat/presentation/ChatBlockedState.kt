/*
 * Three states of whether the user may write in a chat, or why not.
 */
package ru.melrivel.app2.features.chat.presentation

enum class ChatBlockedState {
    CAN_WRITE,
    BLOCKED_FOR_SPAM,
    BLOCKED_BLACKLIST,
}
