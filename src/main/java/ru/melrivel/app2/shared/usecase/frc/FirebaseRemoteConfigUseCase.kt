/*
 * Exposes remote configuration values as Observable streams of Optional values. There are toggles
 * for the NPS, employment center and rate-me features, plus screen-view, response, call and time
 * limits for the NPS and rating prompts.
 */
package ru.melrivel.app2.shared.usecase.frc

import io.reactivex.Observable
import ru.melrivel.app2.components.storage.Optional

interface FirebaseRemoteConfigUseCase {
    fun npsEnabled(): Observable<Optional<Boolean>>
    fun isEmploymentCenterEnabled(): Observable<Optional<Boolean>>
    fun isRateMeEnabled(): Observable<Optional<Boolean>>

    /**
     * Limits are typed Optional of a nullable Long, so a caller must handle both an empty Optional
     * and a null inside it.
     */
    fun npsScreenVIewsLimit(): Observable<Optional<Long?>>
    fun npsResponsesLimit(): Observable<Optional<Long?>>
    fun npsCallsLimit(): Observable<Optional<Long?>>
    fun npsTimeLimit(): Observable<Optional<Long?>>

    fun ratingScreenViewsLimit(): Observable<Optional<Long?>>
    fun ratingResponsesLimit(): Observable<Optional<Long?>>
    fun ratingCallsLimit(): Observable<Optional<Long?>>
    fun ratingTimeLimit(): Observable<Optional<Long?>>

    /**
     * Returns nothing, so callers learn of new values only through the Observables above.
     */
    fun updateFRCData()
}
