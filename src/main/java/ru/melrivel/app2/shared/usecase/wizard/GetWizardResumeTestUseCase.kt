/*
 * invoke returns true only when the wizardResume A/B test setting equals WizardResume.ENABLED,
 * otherwise false.
 */
package ru.melrivel.app2.shared.usecase.wizard

import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.WizardResume

open class GetWizardResumeTestUseCase(
    private val abTestSetting: AbTestSetting
) {
    operator fun invoke(): Boolean {
        return abTestSetting.wizardResume == WizardResume.ENABLED
    }
}
