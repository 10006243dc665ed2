/*
 * Decides whether the second onboarding flow is active: any A/B setting other than DISABLED counts
 * as enabled, including values added later.
 */
package ru.melrivel.app2.features.onboardingv2.domain.usecase

import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.OnboardingV2

class GetOnboardingTestUseCase(
    private val abTestSetting: AbTestSetting
) {
    operator fun invoke(): Boolean = abTestSetting.onboardingV2 != OnboardingV2.DISABLED
}
