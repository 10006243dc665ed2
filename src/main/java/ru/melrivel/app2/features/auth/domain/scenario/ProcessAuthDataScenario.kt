/*
 * Runs the post-sign-in steps as one sequential Completable once both tokens are present. It
 * stores the tokens, records an authorization event, may sync the region, and stores the user id
 * from a get-me request that asks only for "id". It then reloads the cached user and patches the
 * push token, which only needs the first emission. Only the region and push steps swallow their
 * errors, so a failure in any other step ends the chain.
 */
package ru.melrivel.app2.features.auth.domain.scenario

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4GetMeRequest
import ru.melrivel.app2.features.auth.domain.usecase.SaveTokenUseCase
import ru.melrivel.app2.features.auth.domain.usecase.SaveUserIdUseCase
import ru.melrivel.app2.features.auth.domain.usecase.SetAuthEventUseCase
import ru.melrivel.app2.shared.repository.authdata.AuthEvent
import ru.melrivel.app2.shared.usecase.filter.city.GetCityFilterUseCase
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.profile.EditProfileRegionIdUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.services.push.GetPushTokenUseCase
import user.UserRepository

class ProcessAuthDataScenario(
        private val saveToken: SaveTokenUseCase,
        private val saveUserIdUseCase: SaveUserIdUseCase,
        private val profileUseCase: ProfileUseCase,
        private val getPushTokenUseCase: GetPushTokenUseCase,
        private val notificationsUseCase: NotificationsUseCase,
        private val setAuthEventUseCase: SetAuthEventUseCase,
        private val getCityFilterUseCase: GetCityFilterUseCase,
        private val editProfileRegionIdUseCase: EditProfileRegionIdUseCase,
        private val userRepository: UserRepository
) {
    /**
     * Does nothing and completes when either token is null. Otherwise, in order: save tokens,
     * optionally update region, fetch and save the user id, reload the cached user, register the push
     * token, then refresh the profile.
     */
    operator fun invoke(
            token: String?,
            tokens: DataApiV3Token?,
            updateRegion: Boolean
    ): Completable = if (token != null && tokens != null) {
        // fromAction delays saving until subscription, so nothing is stored while the returned
        // Completable is unsubscribed; an exception from either call fails the whole chain.
        Completable
                .fromAction {
                    saveToken(token, tokens)
                    setAuthEventUseCase(AuthEvent.AUTHORIZATION)
                }
                .andThen(
                        if (updateRegion) {
                            // The region id is read when this step subscribes, after the tokens
                            // are saved; because of onErrorComplete, a failed lookup or region
                            // update never blocks sign-in.
                            Single.fromCallable { getCityFilterUseCase().regionId }
                                    .flatMapCompletable { editProfileRegionIdUseCase(it) }
                                    .onErrorComplete()
                        } else {
                            Completable.complete()
                        }
                )
                .andThen(profileUseCase.userGetMe(
                        ApiV4GetMeRequest(listOf("id"))
                ))
                .doOnSuccess { saveUserIdUseCase(it.response.id) }
                .ignoreElement()
                // The signed-in user replaces the cached one (a signed-out start's guest), as ClearAuthDataScenario clears it at a sign-out
                .andThen(userRepository.loadProfile().ignoreElement())
                .andThen(
                        getPushTokenUseCase()
                                .flatMapObservable { notificationsUseCase.patchPushTokenObsolete(it) }
                                .firstOrError()
                                .ignoreElement()
                                .onErrorComplete()
                )
                .doOnComplete {
                    // Runs only after every earlier step has completed, and fetchProfile is called
                    // only as a side effect, so any value it returns is discarded.
                    if (updateRegion) {
                        profileUseCase.fetchProfile()
                    }
                }
    } else {
        // With either token null, nothing is saved or requested, and callers get the same plain
        // completion as on success.
        Completable.complete()
    }
}
