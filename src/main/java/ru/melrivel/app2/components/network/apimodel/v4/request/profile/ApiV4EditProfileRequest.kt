/*
 * Data class wrapping one ApiV4EditProfile under a profile field, nesting its fields one level
 * down.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.profile

class ApiV4EditProfileRequest(
    val profile: ApiV4EditProfile
)
