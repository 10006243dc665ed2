/*
 * Suspending contract that takes an a_2 value and returns an untyped Any.
 */
package network

import io.ktor.client.request.a_2

interface RequestExecutor {
    suspend fun execute(httpWr: a_2): Any
}
