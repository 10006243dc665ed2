/*
 * Holds an access token plus personal profile fields, all of them nullable.
 */
package ru.melrivel.app2.components.models.social

data class DataSberbankProfile(
    val accessToken: String?,
    val name: String?,
    val lastName: String?,
    val middleName: String?,
    val birthAt: String?,
    val email: String?,
    val phone: String?
)
