/*
 * Debug API host choice: one string for each of v3 to v6, plus a prod flag.
 */
package ru.melrivel.app2.shared.debug.models

data class ApiHost(
    val v4: String,
    val v3: String,
    val v5: String,
    val v6: String,
    val prod: Boolean
)
