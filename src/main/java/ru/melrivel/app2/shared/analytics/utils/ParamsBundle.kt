/*
 * Wraps a parameter map so it can be passed as a Serializable value.
 */
package ru.melrivel.app2.shared.analytics.utils

import java.io.Serializable

data class ParamsBundle(
    val params: Map<String, Any>
) : Serializable
