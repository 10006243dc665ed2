/*
 * Holds one cookie's key, value and expiry; any of them may be null.
 */
package ru.melrivel.android.abtest.service.usertag.models

data class CookieResponseModel(val key: String?, val value: String?, val expires: Long?)
