/*
 * Chooses the screen the resume wizard opens on. A user who is not authorized gets the AUTH screen
 * at once, with no requests. Otherwise the profile and then the wizard model are loaded one after
 * the other, and a missing or blank email sends the user to the EMAIL screen. In every other case,
 * the choice is left to openByUserUseCase. An error from either request reaches the subscriber
 * unchanged.
 */
package ru.melrivel.app2.shared.scenarios.wizard

import io.reactivex.Single
import ru.melrivel.app2.components.models.wizard.OpenScreenWizardData
import ru.melrivel.app2.components.models.wizard.WizardNavScreen
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4GetMeRequest
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.wizard.WizardOpenByUserUseCase

class OpenWizardResumeScenario(
    private val getAuthorizeUseCase: GetAuthorizeUseCase,
    private val cvUseCase: CvUseCase,
    private val openByUserUseCase: WizardOpenByUserUseCase,
    private val profileUseCase: ProfileUseCase
) {

    operator fun invoke(resumeId: Int?): Single<OpenScreenWizardData> {
        return if (getAuthorizeUseCase()) {
            // Only the listed profile fields are requested. Of these, only email is checked here.
            profileUseCase.userGetMe(
                ApiV4GetMeRequest(listOf("id", "first_name", "last_name", "email", "phones"))
            )
                .flatMap { user ->
                    cvUseCase
                        .getWizardModel()
                        .map { model -> user to model }
                }
                .map { (user, model) ->
                    if (user.email == null || user.email?.isBlank() == true) {
                        // Example: an email of "  " is not null, but isBlank is true, so the EMAIL
                        // screen opens with the given resumeId.
                        OpenScreenWizardData(navScreen = WizardNavScreen.EMAIL, resumeId = resumeId)
                    } else {
                        openByUserUseCase(model, resumeId)
                    }
                }
        } else {
            // resumeId is not passed on the AUTH path.
            Single.just(
                OpenScreenWizardData(navScreen = WizardNavScreen.AUTH)
            )
        }
    }
}
