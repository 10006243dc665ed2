/*
 * Completes a login as one Completable that does nothing until subscribed. It stores the ticket
 * and token, sets the profile region from the filters for an old user, then loads and saves the
 * current user and refreshes the FCM token. After that it runs the completion scenario and, for
 * old users, activates the subscribe form. A failure in storing, loading or saving the profile, or
 * in the completion scenario, fails the whole chain. Region and FCM failures are dropped.
 */
package ru.melrivel.app2.shared.scenarios

import account.UserRepository
import app.holders.XpHolder
import app.network.api.AuthApi
import app.network.api.UserApi
import authdata.AuthDataStorage
import ru.melrivel.app2.shared.repository.filter.FilterRepository
import filters.RegionRepository
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import profilecache.ProfileCache
import ru.melrivel.app2.components.models.token.DataApiV3Token

class ProcessAuthDataScenario(
    private val authApi: AuthApi,
    private val schedulers: AuthCompletionScenario,
    private val userApi: UserApi,
    private val profileCache: ProfileCache,
    private val userRepository: UserRepository,
    private val tokenRepository: XpHolder,
    private val filterRepository: FilterRepository,
    private val regionRepository: RegionRepository,
    private val authDataStorage: AuthDataStorage,
) {
    fun processAuthData(
        tokenTicket: String?,
        tokenApi: DataApiV3Token?,
        oldUser: Boolean,
    ): Completable {
        // If either value is missing, the chain completes at once without storing anything or
        // loading a user.
        if (tokenTicket == null || tokenApi == null) {
            return Completable.complete()
        } else {
            // fromAction defers storing until subscription, so it always runs before the steps
            // chained after it.
            return Completable.fromAction { authDataStorage.authUser(tokenTicket, tokenApi) }
                .andThen(
                    if (oldUser) {
                        // The region Completable is built here, but andThen subscribes to it only
                        // after authUser has finished.
                        setProfileRegionIdFromFilters()
                    } else Completable.complete()
                )
                .saveTokenAndLoadUser(oldUser)
                .andThen(schedulers.invoke())
                .doOnComplete { activateSubscribeForm(oldUser) }
        }
    }

    /**
     * Written as an extension so the profile steps append to the caller's chain. Old users get the
     * profile saved and the default filter cleared using that profile. New users only get the
     * profile saved.
     */
    private fun Completable.saveTokenAndLoadUser(oldUser: Boolean): Completable {
        return andThen(
            tokenRepository.source.loadCurrentUser()
                .flatMapCompletable { profile ->
                    if (oldUser) {
                        userRepository
                            .saveProfile(profile)
                            .andThen(filterRepository.clearFromDefaultFilter(profile))
                    } else {
                        userRepository
                            .saveProfile(profile)
                    }
                }
        ).andThen(
            rxCompletable {
                // onErrorComplete keeps an FCM token failure from failing the login.
                authApi.updateFcmToken()
            }.onErrorComplete()
        )
    }

    private fun activateSubscribeForm(
        oldUser: Boolean,
    ) {
        if (oldUser) {
            profileCache.activateSubscribeForm()
        }
    }

    /**
     * The region id is read lazily at subscription, sent to the server and then saved locally. Any
     * failure, including the read, is dropped so the login continues.
     */
    private fun setProfileRegionIdFromFilters(): Completable =
        Single.fromCallable { regionRepository.getRegionId() }
            .flatMapCompletable { regionId ->
                userApi.editProfileRegion(regionId)
                    .andThen(userRepository.saveRegionId(regionId))
            }
            .onErrorComplete()
}
