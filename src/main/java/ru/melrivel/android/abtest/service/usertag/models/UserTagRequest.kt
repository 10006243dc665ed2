/*
 * Wraps the request data in one field, written to JSON under the key request.
 */
package ru.melrivel.android.abtest.service.usertag.models

data class UserTagRequest(
    val request: UserTagRequestData
)
