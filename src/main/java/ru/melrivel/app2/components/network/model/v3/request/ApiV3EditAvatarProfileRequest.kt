/*
 * Holds two nullable strings, name and avatar, with no serialization annotations.
 */
package ru.melrivel.app2.components.network.model.v3.request

class ApiV3EditAvatarProfileRequest(
    val name: String?,
    val avatar: String?
)
