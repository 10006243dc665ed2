/*
 * Shows onboarding only when the stored must-show flag and the first-install check are both true;
 * the install check runs only if the flag is true.
 */
package ru.melrivel.app2.features.onboardingv2.domain.scenario

import ru.melrivel.app2.shared.usecase.storage.appdata.GetOnboardingMustShowUseCase
import ru.melrivel.app2.shared.usecase.utils.GetIsFirstInstallUseCase

internal class GetOnboardingMustShowScenario(
    private val getIsFirstInstallUseCase: GetIsFirstInstallUseCase,
    private val getOnboardingMustShowUseCase: GetOnboardingMustShowUseCase
) {

    operator fun invoke(): Boolean {
        return getOnboardingMustShowUseCase() && getIsFirstInstallUseCase()
    }
}
