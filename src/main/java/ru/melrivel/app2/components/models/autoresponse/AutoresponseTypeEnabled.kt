/*
 * Two autoresponse modes, each pairing a constant with a lowercase value string.
 */
package ru.melrivel.app2.components.models.autoresponse

enum class AutoresponseTypeEnabled(val value: String) {
    MANUAL("manual"),
    USER_STATUS("user_status")
}
