/*
 * Loads the Firebase Remote Config values, copies them into FirebaseRemoteConfigStorage, and only
 * then lets readers see them. updateFRCData sets defaults, fetches, activates, and writes every
 * key to storage in parallel. When all writes finish, initBehaviourSubject emits. Each getter's
 * Observable then reads storage again. Readers get nothing until one full update has succeeded.
 * Each later successful update makes them emit a fresh value.
 */
package ru.melrivel.app2.shared.usecase.frc

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.subscribeBy
import ru.melrivel.app2.components.storage.frc.FirebaseRemoteConfigStorage

class FirebaseRemoteConfigUseCaseImpl(
    private val frc: FirebaseRemoteConfig,
    private val frcStorage: FirebaseRemoteConfigStorage
) : FirebaseRemoteConfigUseCase {

    /**
     * Replays its last Unit to new subscribers. Subscribers added after the first successful write
     * read storage at once, while earlier ones wait for the emission.
     */
    private val initBehaviourSubject = BehaviorSubject.create<Unit>()

    override fun updateFRCData() = fetchFirebaseRemoteConfigData()

    private fun fetchFirebaseRemoteConfigData() {
        val defaultConfigMap = mutableMapOf<String, Any>()
        defaultConfigMap[KEY_RATE_ME_ENABLED] = false
        // Only the rate-me flag gets a default. The returned task is not awaited before the fetch
        // starts.
        frc.setDefaultsAsync(defaultConfigMap)
        // A minimum fetch interval of 0 seconds means every call asks the server instead of using
        // cached values.
        frc.fetch(0)
            .addOnCompleteListener {
                // The completion listener runs on fetch failure too, so activation and the storage
                // writes are still tried then. onConfigFetched runs whenever activate's task
                // succeeds, even if nothing new was activated.
                frc.activate().addOnSuccessListener { onConfigFetched() }
            }
            .addOnFailureListener {
                it.printStackTrace()
            }

    }

    /**
     * String flags count as true only for "true" in any case, so "1" gives false. A limit that is
     * empty or not numeric, such as "10m", becomes null. The employment flag is read with
     * getBoolean instead.
     */
    internal fun onConfigFetched() {
        // Any setter that returns null is dropped. The rest run concurrently, and a single error
        // stops the emission, so readers keep whatever they last saw.
        listOfNotNull(
            frcStorage.setIsRateMeEnabled(frc.getString(KEY_RATE_ME_ENABLED).toBoolean()),
            frcStorage.setRatingResponsesLimit(frc.getString(KEY_RATING_RESPONSES_LIMIT).toLongOrNull()),
            frcStorage.setRatingCallsLimit(frc.getString(KEY_RATING_CALLS_LIMIT).toLongOrNull()),
            frcStorage.setRatingTimeLimit(frc.getString(KEY_RATING_TIME_LIMIT).toLongOrNull()),
            frcStorage.setRatingScreenViewsLimit(frc.getString(KEY_RATING_SCREENS_LIMIT).toLongOrNull()),
            frcStorage.setIsNpsEnabled(frc.getString(KEY_NPS_ENABLED).toBoolean()),
            frcStorage.setNpsResponsesLimit(frc.getString(KEY_NPS_RESPONSES_LIMIT).toLongOrNull()),
            frcStorage.setNpsCallsLimit(frc.getString(KEY_NPS_CALLS_LIMIT).toLongOrNull()),
            frcStorage.setNpsTimeLimit(frc.getString(KEY_NPS_TIME_LIMIT).toLongOrNull()),
            frcStorage.setNpsScreenViewsLimit(frc.getString(KEY_NPS_SCREENS_LIMIT).toLongOrNull()),
            frcStorage.setEmploymentCenterEnabled(frc.getBoolean(KEY_EMPLOYMENT_CENTER))
        )
            .let(Completable::merge)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = {
                    Log.i(TAG, "Firebase Config Fetched successfully")
                    initBehaviourSubject.onNext(Unit)
                }
            )
    }


    /**
     * Each getter wraps one storage read in commonSource. Because of flatMapSingle, an error from
     * a read ends that getter's stream.
     */
    override fun isRateMeEnabled() = commonSource { frcStorage.isRateMeEnabled() }

    override fun ratingResponsesLimit() = commonSource { frcStorage.ratingResponsesLimit() }

    override fun ratingCallsLimit() = commonSource { frcStorage.ratingCallsLimit() }

    override fun ratingTimeLimit() = commonSource { frcStorage.ratingTimeLimit() }

    override fun ratingScreenViewsLimit() = commonSource { frcStorage.ratingScreenViewsLimit() }


    override fun npsEnabled() = commonSource { frcStorage.npsEnabled() }

    override fun npsResponsesLimit() = commonSource { frcStorage.npsResponsesLimit() }

    override fun npsCallsLimit() = commonSource { frcStorage.npsCallsLimit() }

    override fun npsTimeLimit() = commonSource { frcStorage.npsTimeLimit() }

    override fun npsScreenVIewsLimit() = commonSource { frcStorage.npsScreenViewsLimit() }

    override fun isEmploymentCenterEnabled() = commonSource { frcStorage.isEmploymentCenterEnabled() }

    // Reads the stored value each time the remote config has been fetched and saved
    private fun <T> commonSource(
        source: () -> Single<T>
    ): Observable<T> = initBehaviourSubject.flatMapSingle { source() }
        .subscribeOn(Schedulers.io())


    companion object {
        private const val TAG = "FirebaseConfig"

        private const val KEY_RATE_ME_ENABLED = "sendRatingEnabled"

        private const val KEY_RATING_RESPONSES_LIMIT = "sendRatingResponsesLimit"

        private const val KEY_RATING_CALLS_LIMIT = "sendRatingCallsLimit"

        private const val KEY_RATING_TIME_LIMIT = "sendRatingTimeLimit"

        private const val KEY_RATING_SCREENS_LIMIT = "sendRatingScreensLimit"

        private const val KEY_NPS_ENABLED = "sendNPSEnabled"

        private const val KEY_NPS_RESPONSES_LIMIT = "sendNPSResponsesLimit"

        private const val KEY_NPS_CALLS_LIMIT = "sendNPSCallsLimit"

        private const val KEY_NPS_TIME_LIMIT = "sendNPSTimeLimit"

        private const val KEY_NPS_SCREENS_LIMIT = "sendNPSScreensLimit"

        // No default is set for this key, so getBoolean yields false when the server omits it.
        private const val KEY_EMPLOYMENT_CENTER = "android_recruitmentAgency"
    }
}
