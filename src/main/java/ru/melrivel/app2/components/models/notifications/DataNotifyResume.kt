/*
 * Optional id and title both default to null, so a no-argument instance is empty.
 */
package ru.melrivel.app2.components.models.notifications

data class DataNotifyResume(var id: Int? = null, var title: String? = null)
