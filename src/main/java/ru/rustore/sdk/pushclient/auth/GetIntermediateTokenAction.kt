/*
 * Asks the given Auth for an intermediate token, which is delivered through the callback.
 */
package ru.rustore.sdk.pushclient.auth

import com.vk.push.core.auth.Auth
import com.vk.push.core.base.AsyncCallback

internal object GetIntermediateTokenAction {
    operator fun invoke(
        auth: Auth,
        callback: AsyncCallback
    ) {
        auth.getIntermediateToken(callback)
    }
}
