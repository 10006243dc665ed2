/*
 * Nests a payload of any type under the JSON key request.
 */
package ru.melrivel.app2.components.network.apimodel.v5

import com.google.gson.annotations.SerializedName

data class BaseRequest<T>(@SerializedName("request") val request: T)
