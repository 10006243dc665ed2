/*
 * Checks that LoginMotivationRepositoryImpl decides the sign-in popup from two inputs: the clock's
 * current millis and the session's last sync time. Both fakes read mutable fields on every call,
 * so the test sets those fields and then asks the repository. Each answer therefore reflects the
 * values at the moment of the call.
 */
package ru.melrivel.app2.shared.repository

import app.time2.Clock
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrivel.app2.shared.repository.loginpopup.LoginMotivationRepositoryImpl
import session2.UserSessionRepository

/** The sign-in popup: at most once a day, measured from the last sync. */
class LoginMotivationRepositoryTest {

    /**
     * Both fields are read by the fakes at call time, so changing them between calls changes what
     * the repository sees without building a new one.
     */
    private var now = 0L
    private var lastSync = 0L

    private val clock = object : Clock {
        override fun getTimeMillis() = now
        override fun getCurrentDate() = Date(now)
    }
    private val session = object : UserSessionRepository {
        override suspend fun hasActiveSubscription() = false
        override suspend fun isResumeCreated() = false
        override suspend fun isOnboardingCompleted() = false
        override suspend fun isNotificationsEnabled() = false
        override suspend fun syncSettings() = Unit
        override suspend fun getLastSyncTime() = lastSync
        override suspend fun loadUserById(id: Long) = Unit
        override suspend fun refreshToken() = Unit
        override suspend fun logout() = Unit
        override suspend fun collectState() = Unit
    }

    @Test
    fun popupIsDueOnlyWhenTheLastSyncIsOverADayOld() = runBlocking {
        val repository = LoginMotivationRepositoryImpl(clock, session)
        val hour = 60 * 60 * 1000L
        // With now at 100 hours, a last sync 25 hours back is past the one-day mark and 23 hours
        // back is inside it. The exact 24-hour boundary is not exercised.
        now = 100 * hour

        lastSync = now - 25 * hour
        assertTrue(repository.getIsNeedShowLoginPopup())
        lastSync = now - 23 * hour
        assertFalse(repository.getIsNeedShowLoginPopup())

    }
}
