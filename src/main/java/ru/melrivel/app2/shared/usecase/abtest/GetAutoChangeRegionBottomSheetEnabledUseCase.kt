/*
 * Returns true for every changeRegionAutoApply A/B value except DISABLED, which alone turns this
 * off.
 */
package ru.melrivel.app2.shared.usecase.abtest

import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.ChangeRegionAutoApply

class GetAutoChangeRegionBottomSheetEnabledUseCase(
    private val abTestSetting: AbTestSetting
) {
    operator fun invoke() = (abTestSetting.changeRegionAutoApply != ChangeRegionAutoApply.DISABLED)
}
