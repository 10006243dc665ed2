/*
 * Puts several unrelated RxJava actions into one Action, whose run() switches on kind and casts
 * target and payload to the types each branch expects. Kind 0 applies a FilterCity through the
 * deep-link handler's filterCityApplier, 1 records social-login analytics, and 2 stores age data
 * and sets the age on the resume mapper. Any other kind saves a resume to the cache. The caller
 * must pair each kind with matching target and payload types, or run() throws ClassCastException.
 */
package app.navigation.deeplink

import io.reactivex.functions.Action
import resumeage.AgeData
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.auth.presentation.login.sberfirst.SberFirstLoginViewModelImpl
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import socialauth.SocialAuthResponse
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import unnamed.toProviderName

/** Runs one of several deferred actions selected by [kind]. */
class ActionRunnable(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : Action {

    override fun run() {
        when (kind) {
            0 -> (target as DeepLinkHandler).filterCityApplier.updateFilter(payload as FilterCity, false)
            1 -> {
                val response = target as SocialAuthResponse
                val viewModel = payload as SberFirstLoginViewModelImpl
                val screen = viewModel.TAG
                val buttonParams = viewModel.params
                // newRegistration chooses between the LOGIN-2 and AUTH success events. Both carry
                // the provider name plus the view model's button params, and a param with the same
                // key overrides social_service.
                if (response.newRegistration) {
                    viewModel.analyticsTracker.trackEvent(screen, "SOCIAL-LOGIN_SUCCESS_LOGIN-2", mapOf("social_service" to SocialLoginType.SBERBID.toProviderName()) + buttonParams)
                } else {
                    viewModel.analyticsTracker.trackEvent(screen, "SOCIAL-LOGIN_SUCCESS_AUTH", mapOf("social_service" to SocialLoginType.SBERBID.toProviderName()) + buttonParams)
                }
            }
            2 -> {
                val scenario = target as UpdateAndSaveResumeScenario
                val ageData = payload as AgeData
                scenario.saveResumeUseCase.resumeRepository.saveAgeData(ageData)
                scenario.updateResumeUseCase.resumeMapper.setAge(ageData.age)
            }
            else -> (target as UpdateOrCreateScenario).resumeCache.save(payload as Resume)
        }
    }

}
