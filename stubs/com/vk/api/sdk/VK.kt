// Stand-in for the VK SDK (com.vk.api.sdk, served by no registry): VK sign-in does not complete; the callback is told it was cancelled.
package com.vk.api.sdk

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.vk.api.sdk.auth.VKScope
import com.vk.api.sdk.exceptions.VKAuthException
import com.vk.api.sdk.ui.VKWebViewAuthActivity

object VK {
    /** The request code of the sign-in screen's result. */
    const val VK_AUTH_REQUEST_CODE = 282

    /**
     * Opens the sign-in screen, which closes at once as cancelled (its result goes to onActivityResult).
     * Without that screen in the manifest nothing happens.
     */
    @JvmStatic
    fun login(activity: Activity, scopes: Collection<VKScope> = emptyList()) {
        try {
            activity.startActivityForResult(Intent(activity, VKWebViewAuthActivity::class.java), VK_AUTH_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            // no sign-in screen: the user stays signed out
        }
    }

    /** Handles the sign-in screen's result: no token ever comes, so the callback hears that sign-in was cancelled. */
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, callback: VKAuthCallback): Boolean {
        if (requestCode != VK_AUTH_REQUEST_CODE) return false
        callback.onLoginFailed(VKAuthException(webViewError = 0, authError = "VK sign-in is not available in this build"))
        return true
    }
}
