/*
 * Wraps one flag telling whether the network is available.
 */
package ru.melrivel.app2.components.models

data class DataNetwork(
    val isAvailable: Boolean
)
