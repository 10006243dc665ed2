/*
 * Result pair: whether an update happened, plus an optional link to open, null unless given.
 */
package ru.melrivel.app2.shared.applink

data class DataFilterUpdate(
    val updated: Boolean,
    val shouldOpenLink: String? = null
)
