/*
 * Generic envelope that reads its payload from the JSON field named response.
 */
package ru.melrivel.app2.components.network.apimodel.v5

data class BaseResponse<T>(val response: T)
