/*
 * Asks the given Auth whether the user is authorized, with the answer delivered through the
 * callback.
 */
package ru.rustore.sdk.pushclient.auth

import com.vk.push.core.auth.Auth
import com.vk.push.core.base.AsyncCallback

internal object IsUserAuthorizedAction {
    operator fun invoke(
        auth: Auth,
        callback: AsyncCallback
    ) {
        auth.isUserAuthorized(callback)
    }
}
