/*
 * Changes the SDK mode through the settings repository. Only when the repository reports an actual
 * change does it log and pass the new flag to serviceRunner.a.
 */
package app.pushclient

import com.vk.push.common.Logger
import dependency.RepositoryHolder
import pushsettings.SdkSettings
import ru.rustore.sdk.pushclient.t.b_2

internal class InitSettingsStore(
    private val sdkSettings: SdkSettings,
    private val serviceRunner: b_2,
    private val logger: Logger
) {

    suspend fun handleModeChange(enabled: Boolean) {
        // The cast throws ClassCastException if the repository is not a RepositoryHolder.
        val isChanged = (sdkSettings.repository as RepositoryHolder).sdkModeRepository.changeSdkMode(enabled)
        if (!isChanged) return
        logger.info("client sdk mode changed")
        serviceRunner.a(enabled)
    }

}
