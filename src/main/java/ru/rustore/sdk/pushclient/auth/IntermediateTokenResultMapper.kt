/*
 * Extracts the token string from a service result and wraps it as a success.
 */
package ru.rustore.sdk.pushclient.auth

import com.vk.push.common.AppInfo
import com.vk.push.core.auth.AuthTokenResult
import com.vk.push.core.base.AidlResult

internal object IntermediateTokenResultMapper {
    operator fun invoke(
        result: AidlResult,
        info: AppInfo,
    ): Result<String> {
        // Throws ClassCastException unless data is an AuthTokenResult.
        val token = (result.data as AuthTokenResult).token
        return Result.success(token)
    }
}
