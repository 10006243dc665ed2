/*
 * Returns true only when the repository says onboarding is required and the app looks freshly
 * installed, judged by its first install time being equal to its last update time.
 */
package ru.melrivel.app2.shared.scenarios

import appcontext.ContextHolder
import onboarding.OnboardingUseCase

class GetOnboardingMustShowScenario(
    private val contextHolder: ContextHolder,
    private val onboardingRepository: OnboardingUseCase
) {

    suspend operator fun invoke(): Boolean {
        if (!onboardingRepository.repository.isOnboardingRequired()) {
            return false
        }

        val context = contextHolder.provider.context
        val packageManager = context.packageManager

        // A fresh install and a failed lookup both count as true
        val isInstalled = runCatching {
            val packageName = context.packageName
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val firstInstallTime = packageInfo.firstInstallTime
            // After any update, lastUpdateTime is later than firstInstallTime, so an updated app
            // gets false here.
            firstInstallTime == packageInfo.lastUpdateTime
        }.getOrDefault(true)

        return isInstalled
    }

}
