/*
 * Reads a boolean resource through the application Context from GlobalDi and turns it into a
 * ClientPlatformInfo that carries a platform string.
 */
package zaltafen.sdk.auth.di

import android.content.Context
import ru.melrivel.app2.R
import platform.ClientPlatformInfo
import zaltafen.sdk.global.di.GlobalDi

internal object DataSaverProvider : () -> ClientPlatformInfo {
    override fun invoke(): ClientPlatformInfo {
        val applicationContext: Context = GlobalDi.resolve()
        // The value comes from app resources, so it is whatever resource variant matches the
        // running device.
        val isTabletRu = applicationContext.resources.getBoolean(
            R.bool.isTablet
        )
        // If the flag is true the platform is "androidTablet"; if it is false the platform is
        // "androidMobile".
        val platform = if (isTabletRu) {
            PLATFORM_ANDROID_TABLET
        } else {
            PLATFORM_ANDROID_MOBILE
        }
        return ClientPlatformInfo(platform, 5)
    }

    private const val PLATFORM_ANDROID_TABLET = "androidTablet"
    private const val PLATFORM_ANDROID_MOBILE = "androidMobile"
}
