/*
 * Wires an in-memory AuthStorage into the real repository and use case and changes the stored
 * values between cases.
 */
package ru.melrivel.app2.shared.repository

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.repository.authdata.AuthDataRepositoryImpl
import ru.melrivel.app2.shared.storage.auth.AuthStorage
import ru.melrivel.app2.shared.usecase.auth.GetAuthorizeUseCase

/**
 * The signed-in state the logout chain and the session read (AuthChecker = GetAuthorizeUseCase):
 * restored from storage only with both tokens and a numeric uid, and gone after cleanData.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthorizedStateTest {

    /**
     * Holds the three values the repository reads; saveAgreements is ignored.
     */
    private class Storage(
        private var v3: DataApiV3Token?,
        private var v4: String?,
        private var id: String?
    ) : AuthStorage {
        override fun getV3Token() = v3
        override fun setV3Token(value: DataApiV3Token?) { v3 = value }
        override fun getV4Token() = v4
        override fun setV4Token(value: String?) { v4 = value }
        override fun getUid() = id
        override fun setUid(value: String?) { id = value }
        override fun saveAgreements(agreed: Boolean, notified: Boolean) = Unit
    }

    private val v3Token = DataApiV3Token("access", 3600L, "signature")

    @Test
    fun storedCredentialsAuthorizeUntilCleaned() {
        val storage = Storage(v3Token, "v4", "42")
        val repository = AuthDataRepositoryImpl(storage)
        val checker = GetAuthorizeUseCase(repository)
        // A v3 token, a v4 token and the numeric uid 42 are enough to count as signed in.
        assertTrue(checker.isAuthorized())

        // The looper is idled so any work cleanData posts to the main thread has run before the
        // checks.
        repository.cleanData()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(checker.isAuthorized())
        // Cleaning also wipes the v4 token and the uid in storage, not only the in-memory state.
        assertTrue(storage.getV4Token() == null && storage.getUid() == null)
    }

    @Test
    fun incompleteCredentialsDoNotAuthorize() {
        // A uid that is not a number fails even with both tokens present.
        assertFalse(GetAuthorizeUseCase(AuthDataRepositoryImpl(Storage(v3Token, "v4", "not-a-number"))).isAuthorized())
        // A missing v3 token fails even with a numeric uid.
        assertFalse(GetAuthorizeUseCase(AuthDataRepositoryImpl(Storage(null, "v4", "42"))).isAuthorized())
    }
}
