/*
 * Adapts AuthRepository to AuthUseCase: the Sberbank profile load wraps the loaded value in
 * Result.success, and logout runs the repository logout on the background scheduler, then clears
 * the profile repository.
 */
package ru.melrivel.app2.shared.usecase.auth

import ru.melrivel.app2.shared.repository.auth.AuthRepository
import ru.melrivel.app2.shared.usecase.auth.AuthUseCase
import io.reactivex.Completable
import io.reactivex.Single
import schedulers.AppSchedulers
import app.data.source2.SberbankProfileRepository

class AuthUseCaseImpl(
    private val authStorage: AuthRepository,
    private val profileRepository: SberbankProfileRepository,
) : AuthUseCase {
    /**
     * Repository errors stay Single errors; they are not turned into Result.failure.
     */
    override fun loadSberbankProfile(
        code: String,
        redirectUrl: String,
    ): Single<Result<Any>> =
        authStorage
            .getSberbankProfile(code, redirectUrl)
            .map { Result.success<Any>(it) }

    override fun logout(): Completable =
        authStorage
            .logout()
            .subscribeOn(AppSchedulers.background)
            .flatMapCompletable {
                // Called only after logout emits; a failed logout skips clearing.
                profileRepository
                    .clear()
            }
}
