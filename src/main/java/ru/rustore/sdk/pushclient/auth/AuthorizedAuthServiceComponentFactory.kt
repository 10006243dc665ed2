/*
 * Builds the ComponentName that addresses the auth service class within the given package.
 */
package ru.rustore.sdk.pushclient.auth

import android.content.ComponentName

internal object AuthorizedAuthServiceComponentFactory {
    operator fun invoke(packageName: String): ComponentName {
        return ComponentName(
            packageName,
            "com.vk.push.authsdk.ipc.AuthService"
        )
    }
}
