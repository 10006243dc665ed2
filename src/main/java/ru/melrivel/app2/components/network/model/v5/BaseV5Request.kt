/*
 * Generic wrapper that nests a payload of any type T under one request property.
 */
package ru.melrivel.app2.components.network.model.v5

data class BaseV5Request<T>(
    val request: T
)
