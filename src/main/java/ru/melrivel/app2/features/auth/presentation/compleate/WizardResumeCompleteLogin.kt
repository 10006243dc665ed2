/*
 * Builds the post-login step as a Completable. With a positive vacancyId it hands the work to
 * openWizardResumeScenario, passing an OpenWizardAfterLoginCallback that holds the emitter.
 * Otherwise it finishes authorization and completes at once.
 */
package ru.melrivel.app2.features.auth.presentation.compleate

import io.reactivex.Completable
import ru.melrivel.app2.features.auth.navigation.AuthorizationCoordinator
import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.shared.scenarios.wizard.OpenWizardResumeScenario
import ru.melrivel.app2.shared.usecase.wizard.GetWizardResumeTestUseCase

interface WizardResumeCompleteLogin {
    val vacancyId: Int
    val authorizationCoordinator: AuthorizationCoordinator
    val wizardResumeCoordinator: WizardResumeCoordinator
    val getWizardResumeTestUseCase: GetWizardResumeTestUseCase
    val openWizardResumeScenario: OpenWizardResumeScenario

    fun processOpenWizardAfterLogin(): Completable {
        // The body runs on each subscription. In the vacancy branch only the callback completes
        // the emitter: vacancyId 0 completes immediately, while vacancyId 7 waits for the scenario
        // to invoke the callback.
        return Completable.create { emitter ->
            if (vacancyId > 0) {
                openWizardResumeScenario
                    .call(
                        vacancyId = vacancyId,
                        openWizardAfterLoginCallback =
                            OpenWizardAfterLoginCallback(
                                login = this,
                                emitter = emitter
                            )
                    )
            } else {
                authorizationCoordinator.finishAuthorization()
                emitter.onComplete()
            }
        }
    }
}
