/*
 * Returns true for every changeRegionAutoApply A/B value except APP_DEFOLT_CITY_TARGET2, DISABLED
 * included, so only that variant turns it off.
 */
package ru.melrivel.app2.shared.usecase.abtest

import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.ChangeRegionAutoApply

class GetRemoveCityWhenFiltersResetEnabledUseCase(
    private val abTestSetting: AbTestSetting
) {
    operator fun invoke() = (abTestSetting.changeRegionAutoApply != ChangeRegionAutoApply.APP_DEFOLT_CITY_TARGET2)
}
