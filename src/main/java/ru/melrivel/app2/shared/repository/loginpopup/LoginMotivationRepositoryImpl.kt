/*
 * Decides whether the login motivation popup should be shown, using the stored last sync time and
 * the moment this repository was created.
 */
package ru.melrivel.app2.shared.repository.loginpopup

import app.time2.Clock
import login.UserRepository
import session2.UserSessionRepository
import kotlinx.coroutines.delay

internal class LoginMotivationRepositoryImpl constructor(
    private val clock: Clock,
    private val popupStorage: UserSessionRepository
) : UserRepository {
    /**
     * Captured once at construction, and the wait below counts from here.
     */
    private val startTime = clock.getTimeMillis()

    override suspend fun loadUser() {
        popupStorage.loadUserById(clock.getTimeMillis())
    }

    // At most once a day, and not earlier than RESUME_DELAY_MILLIS after creation
    override suspend fun getIsNeedShowLoginPopup(): Boolean = when {
        popupStorage.getLastSyncTime() < clock.getTimeMillis() - SHOW_LOGIN_MOTIVATION_POPUP_TIME_FREQUENCY_MILLIS -> {
            val delayMillis = clock.getTimeMillis() - startTime
            // Called 4 s after creation, it suspends 6 s before returning true; called after 10 s,
            // it returns at once.
            if (delayMillis < RESUME_DELAY_MILLIS) delay(RESUME_DELAY_MILLIS - delayMillis)
            true
        }
        else -> false
    }

    companion object {
        private const val RESUME_DELAY_MILLIS = 10 * 1000L
        /**
         * 86,400,000 ms, one day.
         */
        private const val SHOW_LOGIN_MOTIVATION_POPUP_TIME_FREQUENCY_MILLIS = 24 * 1000 * 60 * 60L
    }
}
