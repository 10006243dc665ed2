/*
 * Wraps a profile edit in an outer object under its profile property.
 */
package ru.melrivel.app2.components.network.apimodel.v6.profile

class ApiV6EditProfileRequest(
    val profile: ApiV6EditProfile
)
