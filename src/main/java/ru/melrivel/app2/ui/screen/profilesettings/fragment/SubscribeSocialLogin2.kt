/*
 * Reacts to each step of a social sign-in. An error clears loading, shows a generic message and
 * logs the cause. Progress turns loading on. Success starts the app's own login: the use case's
 * authorize call runs on an io thread, its result goes through the view model's social mapper, and
 * the outcome comes back on the main thread to the view model's error or success callback.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.R
import ru.melrivel.app2.features.auth.domain.entity.social.DataAuthSocial
import ru.melrivel.app2.shared.socialauth.core.SocialAuthResult
import ru.melrivel.app2.shared.socialauth.core.SocialAuthResult.Error
import ru.melrivel.app2.shared.socialauth.core.SocialAuthResult.Success

internal class SubscribeSocialLogin2(
    private val receiver: ProfileSettingsFragmentViewModelImpl
) : (SocialAuthResult<DataAuthSocial>) -> Unit {
override fun invoke(p0: SocialAuthResult<DataAuthSocial>) {
        processSocialAuthResult2(p0)
    }

    private fun processSocialAuthResult2(p0: SocialAuthResult<DataAuthSocial>) {
    when (p0) {
            is Error -> {
                // postValue is used in this branch, so these updates can be made from any thread.
                receiver.loadingLiveData.postValue(false)
                receiver.errorLiveData.postValue(R.string.error_occurred)
                receiver.logger.error(p0.error, null)
            }

            is SocialAuthResult.Progress -> {
                receiver.loadingLiveData.postValue(true)
            }

            is Success -> {
                loginSocial(p0.data)
            }
        }
    }

    /**
     *  Вход через соц сеть
     */
    private fun loginSocial(dataAuth: DataAuthSocial) {
        // Direct value assignment must run on the main thread, unlike the postValue calls above.
        receiver.loadingLiveData.value = true
        receiver.subscription.add(
            receiver.socialLoginUseCase.authorize(dataAuth)
                .flatMap(receiver.socialAuthMapper::map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = receiver.socialAuthError(),
                    onSuccess = receiver.socialAuthSuccess()
                )
        )
    }
}
