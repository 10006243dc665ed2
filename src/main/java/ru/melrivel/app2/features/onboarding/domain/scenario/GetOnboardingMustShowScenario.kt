/*
 * Onboarding is shown only when the stored must-show flag and the first-install check are both
 * true. The must-show check runs first, and if it is false the first-install check is skipped.
 */
package ru.melrivel.app2.features.onboarding.domain.scenario

import ru.melrivel.app2.shared.usecase.storage.appdata.GetOnboardingMustShowUseCase
import ru.melrivel.app2.shared.usecase.utils.GetIsFirstInstallUseCase

class GetOnboardingMustShowScenario(
    private val isFirstInstallUseCase: GetIsFirstInstallUseCase,
    private val onboardingMustShowUseCase: GetOnboardingMustShowUseCase
) {
    operator fun invoke() = onboardingMustShowUseCase() && isFirstInstallUseCase()
}
