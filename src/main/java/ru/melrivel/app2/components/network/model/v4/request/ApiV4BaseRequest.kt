/*
 * Wraps a request payload of type T alongside a constant application_id.
 */
package ru.melrivel.app2.components.network.model.v4.request

class ApiV4BaseRequest<T>(
    private val request: T
) {
    private val application_id = 10
}
