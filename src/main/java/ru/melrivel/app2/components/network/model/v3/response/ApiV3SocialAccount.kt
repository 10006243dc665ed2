/*
 * Holds one linked social account whose network type may be absent.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3SocialAccount(
    val socialTypeId: ApiV3SocialNetwork?,
    val socialId: String,
    val socialProfile: String?
)
