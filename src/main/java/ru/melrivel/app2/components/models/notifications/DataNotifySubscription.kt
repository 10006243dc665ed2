/*
 * Holds only an optional id, which is null when constructed without arguments.
 */
package ru.melrivel.app2.components.models.notifications

data class DataNotifySubscription(var id: Int? = null)
