/*
 * Builds preinstall attribution data with fixed source and campaign values, but only when a
 * channel id is available.
 */
package ru.melrivel.app2.shared.scenarios

import ru.melrivel.android.analytics.models.AppsflyerPreInstallData
import ru.melrivel.app2.shared.usecase.honor.HonorChannelIdUseCase

class GetAppsFlyerPreInstallDataScenario(
    private val honorChannelIdUseCase: HonorChannelIdUseCase,
) {

    operator fun invoke(isCustomPreinstall: Boolean): AppsflyerPreInstallData? {
        // When there is no channel id, the result is null and the flag is ignored.
        val honorChannelId = honorChannelIdUseCase() ?: return null
        return AppsflyerPreInstallData(
            source = "honor",
            campaign = "preinstall",
            adSetId = honorChannelId,
            isCustomPreinstall = isCustomPreinstall,
        )
    }

    companion object
}
