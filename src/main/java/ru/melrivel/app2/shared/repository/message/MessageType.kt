/*
 * Two outcome kinds that a message can carry: error or success.
 */
package ru.melrivel.app2.shared.repository.message

enum class MessageType{
    ERROR,
    SUCCESS
}
