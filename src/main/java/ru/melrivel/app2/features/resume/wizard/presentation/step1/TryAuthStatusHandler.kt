/*
 * Runs as a side effect in the login chain. When the result reports a newly registered user, it
 * logs one analytics event for the contact-data step, with the resume-wizard source. Because it
 * runs in doOnSuccess, the result passes on unchanged.
 */
package ru.melrivel.app2.features.resume.wizard.presentation.step1

import ru.melrivel.app2.components.models.login.TryLoginStatus
import trylogin.TryLoginResult

internal class TryAuthStatusHandler(
    private val viewModel: WizardResumeStep1FragmentViewModelImpl
) : (TryLoginResult) -> Unit {
    override fun invoke(result: TryLoginResult) {
        if (result.status == TryLoginStatus.NEW_USER_REGISTERED) {
            viewModel.analytics.logEvent(
                "RESUME-WIZARD-CONTACT-DATA",
                "REGISTRATION-FORM_SUCCESS_REGISTRATION",
                mapOf("source" to "resume-wizard")
            )
        }
    }
}
