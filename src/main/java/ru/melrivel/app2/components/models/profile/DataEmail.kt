/*
 * Holds an email address and a main-address flag, false unless set.
 */
package ru.melrivel.app2.components.models.profile

data class DataEmail(
        val email: String,
        val isMain: Boolean = false
)
