/*
 * Converts a service result into a successful Result that holds the user's authorization flag.
 */
package ru.rustore.sdk.pushclient.auth

import com.vk.push.common.AppInfo
import com.vk.push.core.auth.AuthorizedResult
import com.vk.push.core.base.AidlResult

internal object AuthorizedResultMapper {
    operator fun invoke(
        result: AidlResult,
        info: AppInfo
    ): Result<Boolean> {
        // Throws ClassCastException unless data is an AuthorizedResult.
        val isAuthorized = (result.data as AuthorizedResult).isAuthorized
        return Result.success(isAuthorized)
    }
}
