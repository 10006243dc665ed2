/*
 * View model of the social sign-in screen, holding the dependencies that DalbeNexCodeObserver
 * reads through its public properties. Between onViewCreated and onDestroyView it keeps two
 * observers attached to LiveData sources. Close and back clicks, and every outcome of the code
 * observer, end in closeAuthorization.
 */
package ru.melrivel.app2.features.auth.presentation.social.sber

import app.holders2.CacheController
import observers.SberAuthResultObserver
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.auth.domain.usecase.AuthSocialUseCase
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.features.onboarding.domain.scenario.GetOnboardingMustShowScenario
import ru.melrivel.app2.features.auth.domain.scenario.ProcessAuthDataScenario
import ru.melrivel.app2.features.auth.presentation.social.sber.DalbeNexFragmentViewModel
import ru.melrivel.app2.shared.usecase.auth.AuthUseCase
import app.view.ScreenView
import session.SessionHolder
import ru.melrivel.app2.features.auth.domain.usecase.RequestForDalbeNexCodeUseCase
import app.di.ClientWrapper
import app.di.SessionWrapper

class DalbeNexFragmentViewModelImpl(
    val fromLoginScreen: Boolean,
    val authParams: RequestForDalbeNexCodeUseCase,
    val dalbeNexInteractor: AuthUseCase,
    val authorizeUseCase: AuthSocialUseCase,
    val authScenario: ProcessAuthDataScenario,
    val userSession: SessionHolder,
    val sberCodeEvent: SessionWrapper,
    val authResultEvent: ClientWrapper,
    val view: ScreenView,
    val profileChecker: GetOnboardingMustShowScenario,
    val progressState: CacheController,
) : BaseViewModelImpl(), DalbeNexFragmentViewModel {

    private val dalbeNexResultObserver = SberAuthResultObserver(this)
    private val authCodeObserver = DalbeNexCodeObserver(this)

    /**
     * observeForever has no lifecycle owner, so these registrations stay active until
     * onDestroyView removes the same observer instances.
     */
    override fun onViewCreated() {
        sberCodeEvent.delegate.resultLiveData().observeForever(dalbeNexResultObserver)
        authResultEvent.delegate.codeLiveData().observeForever(authCodeObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sberCodeEvent.delegate.resultLiveData().removeObserver(dalbeNexResultObserver)
        authResultEvent.delegate.codeLiveData().removeObserver(authCodeObserver)
    }

    /**
     * Picks the view reaction inside uiJob. When the screen was opened from the login screen it
     * only hides progress. Otherwise the result of profileChecker decides: true calls onRetry and
     * false calls showError.
     */
    fun closeAuthorization() {
        uiJob {
            when {
                fromLoginScreen -> view.hideProgress()

                profileChecker() -> view.onRetry()

                else -> view.showError()
            }
        }
    }

    override fun onCloseClick() {
        closeAuthorization()
    }

    override fun onBackClick() {
        closeAuthorization()
    }
}
