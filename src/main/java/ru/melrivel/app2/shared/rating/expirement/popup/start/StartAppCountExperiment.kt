/*
 * Counts app starts through a session listener registered at construction and stores the counter
 * in the rating storage. Each new session and each enable re-run the same popup check, blocking
 * the calling thread for storage access.
 */
package ru.melrivel.app2.shared.rating.expirement.popup.start

import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.melrivel.app2.components.session.SessionManager
import ru.melrivel.app2.shared.rating.expirement.DalmeNix
import session.Session
import session.TimeListener
import storage.RatingStorageContract

/**
 * Every app start increases the start counter. From the third start the rating popup is allowed
 * if the experiment is eligible. Above [START_APP_LIMIT] starts [onLimitReached] is invoked
 * when the storage check returns false.
 */
internal class StartAppCountExperiment(ratingStorage: RatingStorageContract) : DalmeNix(ratingStorage), KoinComponent {

    override val experimentName: String = "StarAppCountExperiment"
    override val ratingType: RatingType = RatingType.POPUP

    /**
     * Set by the owner; while null, passing the limit does nothing.
     */
    var onLimitReached: (() -> Unit)? = null

    /**
     * Koin resolves this lazily on first use, which happens in init during construction.
     */
    private val sessionManager: SessionManager by inject()

    init {
        sessionManager.addListener(object : TimeListener {

            override fun onDone() {
            }

            override fun onResult(
                oldSession: Session?,
                newSession: Session
            ) = runBlocking {
                // A stored count of 2 becomes 3, so this session's check sees 3 and may show the
                // popup.
                val nextCount = ratingStorage.getStartAppCount().inc()
                ratingStorage.setStartAppCount(nextCount)
                checkCondition(nextCount)
            }
        })
    }

    override fun onDisabled() = Unit

    /**
     * Re-checks with the stored count without incrementing it, so enabling is not counted as a
     * start.
     */
    override fun onEnabled() = runBlocking { checkCondition(ratingStorage.getStartAppCount()) }

    private suspend fun checkCondition(count: Int) {
        val value = count >= START_APP_MIN_COUNT && isEligible()
        showPopup.value = value

        // The check is strictly greater, so count 18 does not trigger it, but 19 and each later
        // start do.
        if (count > START_APP_LIMIT) {
            var limitReached = ratingStorage.wasRated()

            if (!limitReached) {
                onLimitReached?.invoke()
            }
        }
    }

    companion object {
        internal const val START_APP_MIN_COUNT = 3
        internal const val START_APP_LIMIT = 18
    }
}
