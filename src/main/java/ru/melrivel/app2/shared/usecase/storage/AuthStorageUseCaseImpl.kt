/*
 * Wraps the synchronous AuthStorage properties for the API v3 token, the API v4 token and the user
 * id in Rx types. Loads wrap the value in Optional because Rx types cannot carry null, and saves
 * defer the write until the Completable is subscribed.
 */
package ru.melrivel.app2.shared.usecase.storage

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.storage.auth.AuthStorage

class AuthStorageUseCaseImpl(private val authStorageRepo: AuthStorage) : AuthStorageUseCase {

    /**
     * Single.just reads the property when this method is called, not on subscribe, so a later
     * subscription still sees that earlier value.
     */
    override fun loadApiV3Token(): Single<Optional<DataApiV3Token>> {
        return Single.just(Optional.ofNullable(authStorageRepo.v3Token))
    }

    override fun loadApiV4Token(): Single<Optional<String>> {
        return Single.just(Optional.ofNullable(authStorageRepo.v4Token))
    }

    override fun loadUserId(): Single<Optional<String>> {
        return Single.just(Optional.ofNullable(authStorageRepo.uid))
    }

    /**
     * Nothing is written until the Completable is subscribed, and a null token is stored as null.
     */
    override fun saveApiV3Token(token: DataApiV3Token?): Completable {
        return Completable.fromAction { authStorageRepo.v3Token = token }
    }

    override fun saveApiV4Token(token: String?): Completable {
        return Completable.fromAction { authStorageRepo.v4Token = token }
    }

    /**
     * Unlike the token setters, id is non-null.
     */
    override fun saveUserId(id: String): Completable {
        return Completable.fromAction { authStorageRepo.uid = id }
    }

}
