package ru.melrivel.app2.shared.socialauth.core

import android.app.Activity
import android.content.Intent

abstract class ActivityResultLoginDelegate<T> : LoginDelegate<T> {

    /**
     * Callbacks are lateinit, so each must be set before its dispatch method runs, or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var successCallback: (T) -> Unit
    private lateinit var errorCallback: (Throwable) -> Unit
    private lateinit var cancelCallback: () -> Unit

    abstract fun login(activity: Activity)

    /**
     * No-op by default; subclasses override it to cancel work still running after login.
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
     * Dispatch methods call the callback directly on the calling thread.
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
