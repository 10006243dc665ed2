/*
 * Contract for rate-me prompt state: a was-shown flag, a should-be-shown flag with a live stream,
 * and the app version string recorded for the prompt.
 */
package ru.melrivel.app2.components.storage.rateme

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.melrivel.app2.components.storage.Optional

interface RateMeStorage {

    fun setRateMeWasShown(wasShown: Boolean): Completable

    fun isRateMeWasShown(): Single<Optional<Boolean>>

    fun isRateMeShouldBeShown(): Single<Optional<Boolean>>

    fun subscribeRatingShouldBeShown(): Observable<Boolean>

    fun getRateMeShownAppVersion(): Single<Optional<String>>

    fun saveRateMeShouldBeShown(value: Boolean): Completable

    fun saveRateMeShownAppVersion(appVer: String): Completable
}
