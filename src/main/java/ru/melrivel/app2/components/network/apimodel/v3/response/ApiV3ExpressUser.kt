/*
 * Data class carrying one integer id, used as ApiV3ExpressResumeResponse's user field.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3ExpressUser(
    val id: Int
)
