/*
 * Handles a one-shot code event in the social sign-in flow. It ignores events that were already
 * handled, and it closes authorization at once when no code arrived or the session is already
 * authorized. Otherwise it loads a profile with the code, the redirect URL and a fixed nonce, maps
 * and authorizes the result, and runs the auth scenario with the returned tokens. Authorization is
 * closed whether this succeeds or fails.
 */
package ru.melrivel.app2.features.auth.presentation.social.sber

import androidx.lifecycle.Observer
import schedulers.AppSchedulers
import io.reactivex.rxkotlin.subscribeBy
import ioschedulers.BackgroundSchedulers
import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexCode
import ru.melrivel.app2.shared.core.livedata.Event
import ru.melrivel.app2.features.auth.domain.mapper.social.ZaltaFenResultMapper
import ru.melrivel.app2.features.auth.utils.ZaltaFenAuthHelper
import rxutils.addDisposable
import app.auth.social.SocialLoginSuccessTask

class DalbeNexCodeObserver(
    private val viewModel: DalbeNexFragmentViewModelImpl
) : Observer<Event<DataDalbeNexCode>> {

    override fun onChanged(event: Event<DataDalbeNexCode>) {
        // getContentIfNotHandled yields null for an event that was already consumed, so a
        // redelivered value does nothing.
        val data = event.getContentIfNotHandled() ?: return
        val dalbeNexCode = data.code
        if (dalbeNexCode == null) {
            viewModel.closeAuthorization()
        } else if (viewModel.userSession.isAuthorized()) {
            viewModel.closeAuthorization()
        } else {
            with(viewModel) {
                // The subscription is tracked in the view model's disposables, not in this
                // observer. SocialLoginSuccessTask runs only after authScenario completes. An
                // error is reported to settingsStore before closing, and success resets
                // progressState with true before closing.
                addDisposable(
                    getDisposables(),
                    dalbeNexInteractor.loadSberbankProfile(dalbeNexCode, data.redirectUrl, ZaltaFenAuthHelper.SBERBANK_NONCE_VALUE)
                        .map(ZaltaFenResultMapper::invoke)
                        .flatMap { authorizeUseCase(it) }
                        .flatMapCompletable { profile ->
                            authScenario(
                                profile.token,
                                profile.tokenV3,
                                profile.newRegistration
                            )
                                .doOnComplete(SocialLoginSuccessTask(profile, viewModel))
                        }
                        .subscribeOn(BackgroundSchedulers.io)
                        .observeOn(AppSchedulers.main())
                        .subscribeBy(
                            onError = {
                                viewModel.settingsStore.report(it, null)

                                closeAuthorization()
                            },
                            onComplete = {
                                progressState.reset(true)

                                closeAuthorization()
                            }
                        )
                )
            }
        }
    }
}
