/*
 * Enum of message channels, each holding its lowercase string in channelValue.
 */
package ru.melrivel.app2.shared.analytics.params

enum class Chanel(val channelValue: String) {

    PUSH("push"),
    EMAIL("email")
}
