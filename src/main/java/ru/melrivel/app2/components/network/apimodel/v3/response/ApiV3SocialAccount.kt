/*
 * Links a social id to its network. socialTypeId is nullable, so the network can be absent.
 */
package ru.melrivel.app2.components.network.apimodel.v3.response

data class ApiV3SocialAccount(
    val socialTypeId: ApiV3SocialNetwork?,
    val socialId: String
)
