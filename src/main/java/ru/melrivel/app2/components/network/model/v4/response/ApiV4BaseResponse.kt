/*
 * Wraps a payload of any type T under one top-level "response" field.
 */
package ru.melrivel.app2.components.network.model.v4.response

data class ApiV4BaseResponse<T>(
    val response: T,
)
