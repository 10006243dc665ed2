package app.mapping

import kotlin.coroutines.CoroutineContext

/**
 * The result carries either the value or the failure the coroutine is resumed with.
 */
interface Continuation<in T> {

    /**
     * Возобновляет корутину с переданным результатом.
     */
    fun resumeWith(result: Result<T>)

    /**
     * Контекст корутины.
     *
     */
    val context: CoroutineContext
}
