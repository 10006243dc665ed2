/*
 * Decides when the app should ask for a rating or an NPS survey, using vacancy response and call
 * counts kept in storage plus in-memory counts of minutes in the app and screens viewed. Each
 * event method bumps a counter and then calls onDisplayCriteriaChanged, which starts a background
 * check against limits read from Firebase Remote Config. A passing check saves a should-be-shown
 * flag. The isXShouldBeShown methods combine that flag with a was-shown flag, which rateMeWasShown
 * and npsWasShown set after display. The minute timer runs only between applicationStarted and
 * appTerminated.
 */
package ru.melrivel.app2.shared.managers.ratememanager

import android.app.Application
import android.util.Log
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.melrivel.app2.components.storage.nps.NpsStorage
import ru.melrivel.app2.components.storage.rateme.RateMeStorage
import ru.melrivel.app2.shared.usecase.frc.FirebaseRemoteConfigUseCase
import ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCase

class RateAppManagerImpl(
    private val otherStorageUseCase: OtherStorageUseCase,
    private val rateMeStorage: RateMeStorage,
    private val npsStorage: NpsStorage,
    private val frcUseCase: FirebaseRemoteConfigUseCase
) : RateAppManager {

    /**
     * Counted by the interval timer and held only in memory, so it restarts at zero with each new
     * instance.
     */
    private var minutesInApp: Int = 0

    /**
     * Held only in memory, like minutesInApp, and compared against the screen-view limits.
     */
    private var screensViewed: Int = 0

    /**
     * Starts as an already-disposed placeholder, so dispose can be called before any timer exists.
     */
    private var timerDisposable: Disposable = Disposables.disposed()

    override fun applicationStarted(application: Application) {
        startTimer()
    }

    override fun userRespondedToVacancy() {
        // Reads the stored count, treating a missing value as 0, and saves it plus one, so a
        // stored 2 becomes 3. The criteria are re-checked only after the save completes, so the
        // check sees the new count.
        otherStorageUseCase.getVacanciesRespondCount()
            .flatMapCompletable { dataRes ->
                otherStorageUseCase.saveVacanciesRespondCount((dataRes.value ?: 0) + 1)
            }
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onComplete = {
                    onDisplayCriteriaChanged()
                }
            )
    }

    override fun userCalledToVacancy() {
        // Uses the same increment-then-recheck flow as userRespondedToVacancy, applied to the call
        // counter.
        otherStorageUseCase.getVacanciesCallCount()
            .flatMapCompletable { dataRes ->
                otherStorageUseCase.saveVacanciesCallCount((dataRes.value ?: 0) + 1)
            }
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                },
                onComplete = {
                    onDisplayCriteriaChanged()
                }
            )
    }

    override fun userViewedScreen() {
        screensViewed += 1
        onDisplayCriteriaChanged()
    }

    override fun appTerminated(application: Application) {
        stopTimer()
    }

    override fun rateMeWasShown() {
        // Blocks the caller until both writes finish on the IO dispatcher, so a later
        // isRateMeShouldBeShown call already sees the shown flag.
        runBlocking(Dispatchers.IO) {
            rateMeStorage.setRateMeWasShown(true).blockingAwait()
            rateMeStorage.saveRateMeShownAppVersion("4.9.2").blockingAwait()
        }
    }

    override fun npsWasShown() {
        runBlocking(Dispatchers.IO) {
            npsStorage.setNpsWasShown(true).blockingAwait()
        }
    }

    /**
     * Yields true only when should-be-shown is true and was-shown is not. A missing value counts
     * as false in both, so should=true with was-shown missing gives true.
     */
    override fun isRateMeShouldBeShown(): Single<Boolean> {
        return rateMeStorage.isRateMeShouldBeShown().zipWith(rateMeStorage.isRateMeWasShown())
            .map {
                (it.first.value ?: false) && !(it.second.value ?: false)
            }
    }

    override fun isNpsShouldBeShown(): Single<Boolean> {
        return npsStorage.isNpsShouldBeShown().zipWith(npsStorage.isNpsWasShown())
            .map {
                (it.first.value ?: false) && !(it.second.value ?: false)
            }
    }

    private fun startTimer() {
        Log.d(TAG, "startTimer")
        // Disposing any earlier interval first keeps repeated starts from running two timers that
        // each add minutes.
        timerDisposable.dispose()
        // Counts minutes spent in the app and re-checks the display criteria every minute
        timerDisposable = Observable.interval(60, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe {
                // The first tick arrives after 60 seconds, so a session shorter than a minute
                // leaves the count at 0.
                minutesInApp += 1
                Log.d(TAG, "Mins in app: $minutesInApp")
                onDisplayCriteriaChanged()
            }
    }

    private fun stopTimer() {
        Log.d(TAG, "stopTimer")
        timerDisposable.dispose()
    }

    private fun onDisplayCriteriaChanged() {
        // Each trigger launches its own coroutine. Exceptions from the blocking storage and config
        // calls are printed and swallowed rather than thrown to the caller.
        GlobalScope.launch {
            try {
                checkConditions()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    // Rate-me takes priority; NPS is checked only when rate-me is not to be shown
    private suspend fun checkConditions() {
        withContext(Dispatchers.IO) {
            // A missing was-shown value counts as not shown. The remote enable flag must be
            // exactly true, and null disables the prompt.
            val isRateMeShown = rateMeStorage.isRateMeWasShown().blockingGet().value ?: false

            val isRateMeEnabled = frcUseCase.isRateMeEnabled().blockingFirst().value

            // Because && short-circuits, the criteria reads run only when the prompt is enabled
            // and not yet shown. The flag is set here only to true.
            if (isRateMeEnabled == true && !isRateMeShown && isRateMeConditionsCompleted()) {
                rateMeStorage.saveRateMeShouldBeShown(true).blockingAwait()
            } else {
                // NPS is checked whenever rate-me is not flagged, including when rate-me is
                // disabled or already shown.
                val isNpsShown = npsStorage.isNpsWasShown().blockingGet().value ?: false

                val isNpsEnabled = frcUseCase.npsEnabled().blockingFirst().value

                if (isNpsEnabled == true && !isNpsShown && isNpsConditionsCompleted()) {
                    npsStorage.setNpsShouldBeShown(true).blockingAwait()
                }
            }
        }
    }

    private suspend fun isRateMeConditionsCompleted(): Boolean {
        return withContext(Dispatchers.IO) {
            // The criteria are OR-ed, so any one limit that is met is enough. For example, with
            // limits of 5 responses, 0 minutes and 10 screens, and counts of 2 responses and 12
            // screens, the result is true through screens alone, and the time limit is ignored.
            var isCompleted = false

            val respondsCount = otherStorageUseCase.getVacanciesRespondCount()
                .blockingGet()
                .value
            val callsCount = otherStorageUseCase.getVacanciesCallCount()
                .blockingGet()
                .value
            val inAppMins = minutesInApp.toLong()
            val screens = screensViewed.toLong()

            // A zero limit disables the corresponding criterion
            val respondsLimit = frcUseCase.ratingResponsesLimit()
                .blockingFirst()
                .value
                ?.takeIf { it != 0L }

            val callsLimit = frcUseCase.ratingCallsLimit()
                .blockingFirst()
                .value
                ?.takeIf { it != 0L }

            val timeLimit = frcUseCase.ratingTimeLimit()
                .blockingFirst()
                .value
                ?.takeIf { it != 0L }

            val screensLimit = frcUseCase.ratingScreenViewsLimit()
                .blockingFirst()
                .value
                ?.takeIf { it != 0L }

            // A null stored count, or a limit that is absent or zero, skips this criterion rather
            // than failing it.
            if (respondsCount != null && respondsLimit != null && respondsCount >= respondsLimit) {
                isCompleted = true
                Log.d(TAG, "Responds criteria completed")
            }

            if (callsCount != null && callsLimit != null && callsCount >= callsLimit) {
                isCompleted = true
                Log.d(TAG, "Calls criteria completed")
            }

            if (timeLimit != null && inAppMins >= timeLimit) {
                isCompleted = true
                Log.d(TAG, "In-App time criteria completed")
            }

            if (screensLimit != null && screens >= screensLimit) {
                isCompleted = true
                Log.d(TAG, "Screens limit criteria completed")
            }
            return@withContext isCompleted
        }
    }

    private suspend fun isNpsConditionsCompleted(): Boolean {
        return withContext(Dispatchers.IO) {
            // Follows the same OR logic with the NPS limits over the same shared counters, so one
            // set of activity can meet both prompts' criteria.
            var isCompleted = false

            val respondsCount = otherStorageUseCase.getVacanciesRespondCount()
                .blockingGet()
                .value
            val callsCount = otherStorageUseCase.getVacanciesCallCount()
                .blockingGet()
                .value
            val inAppMins = minutesInApp.toLong()
            val screens = screensViewed.toLong()

            val respondsLimit = frcUseCase.npsResponsesLimit()
                .blockingFirst()
                .value
                ?.takeIf { it != 0L }
            val callsLimit = frcUseCase.npsCallsLimit()
                .blockingFirst()
                .value
                ?.takeIf { it != 0L }
            val timeLimit = frcUseCase.npsTimeLimit()
                .blockingFirst()
                .value
                ?.takeIf { it != 0L }
            val screensLimit = frcUseCase.npsScreenVIewsLimit()
                .blockingFirst()
                .value
                ?.takeIf { it != 0L }

            if (respondsCount != null && respondsLimit != null && respondsCount >= respondsLimit
            ) {
                isCompleted = true
                Log.d(TAG, "NPS Responds criteria completed")
            }
            if (callsCount != null && callsLimit != null && callsCount >= callsLimit) {
                isCompleted = true
                Log.d(TAG, "NPS Calls criteria completed")
            }
            if (timeLimit != null && inAppMins >= timeLimit) {
                isCompleted = true
                Log.d(TAG, "NPS In-App time criteria completed")
            }
            if (screensLimit != null && screens >= screensLimit) {
                isCompleted = true
                Log.d(TAG, "NPS Screens limit criteria completed")
            }
            return@withContext isCompleted
        }
    }

    /**
     * Passes through the storage stream of the rate-me flag, so observers react when
     * checkConditions saves true.
     */
    override fun subscribeRatingShouldBeShown(): Observable<Boolean> =
        rateMeStorage.subscribeRatingShouldBeShown()

    companion object {
        private const val TAG = "RateAppManagerImpl"
    }
}
