/*
 * Contract for locally held settings of the rate-me and NPS prompts and of an employment-center
 * switch, each exposed as an RxJava getter and setter pair.
 */
package ru.melrivel.app2.components.storage.frc

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.storage.Optional

interface FirebaseRemoteConfigStorage {

    //RateMe
    fun isRateMeEnabled(): Single<Optional<Boolean>>
    /**
     * Setters return Completable, so nothing is written until the caller subscribes.
     */
    fun setIsRateMeEnabled(isEnabled: Boolean): Completable
    /**
     * Limit getters emit an Optional holding null when no limit is set, and setters take null to
     * clear a limit, since RxJava cannot emit null itself.
     */
    fun ratingResponsesLimit(): Single<Optional<Long?>>
    fun setRatingResponsesLimit(limit: Long?): Completable
    fun ratingCallsLimit(): Single<Optional<Long?>>
    fun setRatingCallsLimit(limit: Long?): Completable
    fun ratingTimeLimit(): Single<Optional<Long?>>
    fun setRatingTimeLimit(limit: Long?): Completable
    fun ratingScreenViewsLimit(): Single<Optional<Long?>>
    fun setRatingScreenViewsLimit(limit: Long?): Completable

    //Nps
    fun npsEnabled(): Single<Optional<Boolean>>
    fun setIsNpsEnabled(isEnabled: Boolean): Completable
    fun npsResponsesLimit(): Single<Optional<Long?>>
    fun setNpsResponsesLimit(limit: Long?): Completable
    fun npsCallsLimit(): Single<Optional<Long?>>
    fun setNpsCallsLimit(limit: Long?): Completable
    fun npsTimeLimit(): Single<Optional<Long?>>
    fun setNpsTimeLimit(limit: Long?): Completable
    fun npsScreenViewsLimit(): Single<Optional<Long?>>
    fun setNpsScreenViewsLimit(limit: Long?): Completable

    //EmploymentCenter
    fun isEmploymentCenterEnabled(): Single<Optional<Boolean>>
    fun setEmploymentCenterEnabled(isEnabled: Boolean): Completable
}
