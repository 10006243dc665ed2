/*
 * Wraps the cookies payload, which Gson reads from the JSON key response.
 */
package ru.melrivel.android.abtest.service.usertag.models

data class UserTagResponse(
    val response: CookiesResponse
)
