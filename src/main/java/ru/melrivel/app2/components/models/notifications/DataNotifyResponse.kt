/*
 * Holds the optional id of the response that a notification carries.
 */
package ru.melrivel.app2.components.models.notifications

data class DataNotifyResponse (
        var id: Int? = null
)
