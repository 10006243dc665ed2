/*
 * Runs an action only for an authorized user. When the user is not authorized, authorizeOrWait
 * stores a (Boolean) -> Unit callback in pendingCallback.type and starts authorization. On the
 * next resume, deliverAuthResult passes that callback the result read from authResultState. The
 * implementing class supplies all four holders, and the callback must be stored before that resume
 * for a result to reach it.
 */
package ru.melrivel.app2.shared.authresult

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.holders2.PrimaryCache
import app.holders2.SecondaryCache
import authcheck.AuthChecker
import app.di.holders.EnumSetFactory

internal interface AuthResultListener : DefaultLifecycleObserver {

    val authResultState: SecondaryCache

    val authStatus: AuthChecker

    val pendingCallback: EnumSetFactory

    val authResultCleaner: PrimaryCache

    public fun observeAuthResult(
        doOnAuthorized: () -> Unit,
        startAuthorize: () -> Unit,
        doOnCancelAuthorize: () -> Unit
    ) = authorizeOrWait(doOnAuthorized, startAuthorize, doOnCancelAuthorize)

    // Hands a stored authorization result to the pending callback, then drops the callback
    override fun onResume(owner: LifecycleOwner) = deliverAuthResult()

    fun deliverAuthResult() {
        @Suppress("UNCHECKED_CAST")
        val pendingCallback = pendingCallback.type as ((Boolean) -> Unit)? ?: return
        val authResultState: Boolean? = authResultState.source.isEnabled()

        if (authResultState != null) {
            pendingCallback.invoke(authResultState)
            // The stored result is reset only after a callback has received it.
            authResultCleaner.source.reset()
        }
        // The callback is cleared even when no result was stored, so each callback runs at most
        // once.
        this.pendingCallback.type = null
    }

    public fun authorizeOrWait(
        doOnAuthorized: () -> Unit,
        startAuthorize: () -> Unit,
        doOnCancelAuthorize: () -> Unit
    ) {

        //проверяем авторизованы ли мы
        if (authStatus.isAuthorized()) doOnAuthorized()
        else {
            //записываем обратный коллбэк, который вываливаемся фрагмент результата
            pendingCallback.type = { authorized: Boolean ->
                if (authorized) doOnAuthorized()
                else doOnCancelAuthorize()
            }
            startAuthorize()
        }
    }

    /**
     * An empty cancel action means a refused authorization does nothing.
     */
    public fun observeAuthResultWithoutCancel(
        doOnAuthorized: () -> Unit,
        startAuthorize: () -> Unit,
    ) = observeAuthResult(doOnAuthorized, startAuthorize, {})

}
