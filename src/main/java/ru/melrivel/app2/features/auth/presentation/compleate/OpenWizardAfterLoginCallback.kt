/*
 * Handles the result of opening the wizard screen after login. It finishes authorization and
 * starts the resume wizard only for a positive vacancy id and the WIZARD screen. It then completes
 * the Completable built in processOpenWizardAfterLogin.
 */
package ru.melrivel.app2.features.auth.presentation.compleate

import io.reactivex.CompletableEmitter
import ru.melrivel.app2.components.models.wizard.OpenScreenWizardData
import ru.melrivel.app2.components.models.wizard.WizardNavScreen

internal class OpenWizardAfterLoginCallback(
    private val login: WizardResumeCompleteLogin,
    private val emitter: CompletableEmitter
) : (OpenScreenWizardData) -> Unit {

    override fun invoke(data: OpenScreenWizardData) {

        login.authorizationCoordinator.finishAuthorization()

        if (login.vacancyId > 0) {
            when (data.screen) {
                WizardNavScreen.WIZARD -> {
                    login.wizardResumeCoordinator
                        .startWizardResume(data.data)
                }
                else -> Unit
            }
        }

        // This runs on every path, so each invocation completes the Completable that owns this
        // emitter.
        emitter.onComplete()
    }
}
