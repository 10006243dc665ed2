/*
 * Generic wrapper whose single response property holds a payload of type T.
 */
package ru.melrivel.app2.components.network.model.v5

data class BaseV5Response<T>(
    val response: T
)
