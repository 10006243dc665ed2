/*
 * Builds the same auth service ComponentName as the authorized-check factory, for the given
 * package.
 */
package ru.rustore.sdk.pushclient.auth

import android.content.ComponentName

internal object TokenAuthServiceComponentFactory {
    operator fun invoke(packageName: String): ComponentName {
        return ComponentName(
            packageName,
            "com.vk.push.authsdk.ipc.AuthService"
        )
    }
}
