/*
 * Holds only an optional title, which is null when constructed without arguments.
 */
package ru.melrivel.app2.components.models.notifications

data class DataNotifyVacancy(var title: String? = null)
