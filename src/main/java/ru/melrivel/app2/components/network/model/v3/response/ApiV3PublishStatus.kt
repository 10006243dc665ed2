/*
 * Pairs a publish date with its status text; both are non-null.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3PublishStatus(
    val publishDate: ApiV3Date,
    val publishStatus: String
)
