/*
 * Adapts a SocialLoginDelegate to the LoginDelegate interface. startLogin, handleActivityResult
 * and release forward to login, onActivityResult and stopJob, which subclasses implement.
 * Subclasses report an outcome through dispatchSuccess, dispatchError or dispatchCancel, and the
 * init block routes these to the inherited onSuccess, onError and onCanceled.
 */
package ru.melrivel.app2.shared.socialauth.core

import android.app.Activity
import android.content.Intent
import delegates.SocialLoginDelegate

abstract class ActivityResultLoginDelegate<T> : SocialLoginDelegate<T>(), LoginDelegate<T> {

    // SocialAuthActivity runs the delegate through SocialLoginDelegate: its calls map onto
    // login/onActivityResult/stopJob, and the dispatched results go to the callbacks it sets.
    init {
        setSuccessCallback { onSuccess(it) }
        setErrorCallback { onError(it) }
        setCancelCallback { onCanceled() }
    }

    override fun startLogin(activity: SocialAuthActivity) = login(activity)

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        onActivityResult(requestCode, resultCode, data)

    override fun release() = stopJob()

    /**
     * Each callback is assigned in the init block, so dispatching works once construction is done;
     * a later setter call replaces that routing.
     */
    private lateinit var successCallback: (T) -> Unit
    private lateinit var errorCallback: (Throwable) -> Unit
    private lateinit var cancelCallback: () -> Unit

    abstract fun login(activity: Activity)

    /**
     * Does nothing by default; override it to cancel work that is still running when release is
     * called.
     */
    open fun stopJob() {
    }

    abstract fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )

    fun setSuccessCallback(callback: (T) -> Unit) {
        successCallback = callback
    }

    fun setErrorCallback(callback: (Throwable) -> Unit) {
        errorCallback = callback
    }

    fun setCancelCallback(callback: () -> Unit) {
        cancelCallback = callback
    }

    /**
     * Each dispatch method calls the current callback synchronously, on whatever thread the
     * subclass calls it from.
     */
    fun dispatchCancel() {
        cancelCallback()
    }

    fun dispatchError(error: Throwable) {
        errorCallback(error)
    }

    fun dispatchSuccess(result: T) {
        successCallback(result)
    }
}
