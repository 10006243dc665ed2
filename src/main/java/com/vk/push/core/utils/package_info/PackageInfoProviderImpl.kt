/*
 * Resolves a caller's uid to its package name and signing key, returning both as AppInfo, or
 * throwing IllegalStateException through error() when either is null or blank.
 */
package com.vk.push.core.utils.package_info

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.core.utils.getApplicationSignature

internal class PackageInfoProviderImpl(val context: Context) : PackageInfoProvider {

    override fun getPackageInfo(callingUid: Int): AppInfo {
        val packageName = context.packageManager.getNameForUid(callingUid)

        if (packageName.isNullOrBlank()) {
            error("Could not retrieve caller package name")
        }

        // Runs only after packageName has been checked as non-blank, so the signature lookup
        // always gets a usable name.
        val pubKey = context.getApplicationSignature(packageName)
        if (pubKey.isNullOrBlank()) {
            error("Could not retrieve caller pub key")
        }

        return AppInfo(
            packageName = packageName,
            pubKey = pubKey
        )
    }
}
