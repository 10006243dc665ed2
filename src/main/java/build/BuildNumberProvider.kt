package build

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed build number (the package's version code), as CheckAppUpdateWidgetShowScenario
 * reads it; null when the package info can't be read.
 */
class BuildNumberProvider(private val context: Context) {

    fun getBuildNumber(): Int? = runCatching {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        PackageInfoCompat.getLongVersionCode(info).toInt()
    }.getOrNull()

    /** The installed version name (mobile_app_version of the user tag request); empty when unknown. */
    fun getVersionName(): String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull().orEmpty()
}
