package ru.melrivel.app2.features.auth.presentation.social.sber

import androidx.lifecycle.Observer
import schedulers.AppSchedulers
import io.reactivex.rxkotlin.subscribeBy
import ioschedulers.BackgroundSchedulers
import app.auth.social2.SocialLoginMapper
import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode
import rxutils.addDisposable
import app.auth.social.SocialLoginSuccessTask

/**
 * Reacts to a Sber authorization code by exchanging it for a profile and signing in.
 */
class DalbeNexCodeObserver(
    private val viewModel: DalbeNexFragmentViewModelImpl
) : Observer<DataDalbeNexCode> {

    override fun onChanged(data: DataDalbeNexCode) {
        val dalbeNexCode = data.code
        // A null code means no authorization result, so the flow just ends.
        if (dalbeNexCode == null) {
            viewModel.closeAuthorization()
        } else if (viewModel.userSession.resumeSource.delegate.resumeState().currentValue() != null) {
            viewModel.closeAuthorization()
        } else {
            with(viewModel) {
                // The chain is held in the view model's disposables, so it is cancelled together
                // with the view model.
                addDisposable(
                    disposables,
                    dalbeNexInteractor.getSberbankProfile(dalbeNexCode, data.redirectUrl)
                        .map(SocialLoginMapper::invoke)
                        .flatMap { authorizeUseCase.execute(it) }
                        .flatMapCompletable { profile ->
                            authScenario.processAuthData(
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
                                viewModel.settingsStore.reportError(it, null)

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
