/*
 * Holds a single non-null ApiV3Error as an outer response's error property.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response.error

data class ApiV3ErrorWrapper constructor(
    val error: ApiV3Error
)
