/*
 * Exercises AuthStorageImpl over two Robolectric SharedPreferences files, its own and the old one.
 * The old file is written directly to show how reads fall back to it, and how the storage's own
 * writes then take over.
 */
package ru.melrivel.app2.shared.storage

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.token.DataApiV3Token
import ru.melrivel.app2.shared.storage.auth.AuthStorageImpl

/** Session storage: own store first, the old app's store as fallback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthStorageTest {

    private val context = RuntimeEnvironment.getApplication()
    private val own = context.getSharedPreferences("auth", Context.MODE_PRIVATE)
    private val old = context.getSharedPreferences("auth_red_app", Context.MODE_PRIVATE)
    private val storage = AuthStorageImpl(own, old)

    @Test
    fun userIdFallsBackToTheOldStoreUntilOneIsSaved() {
        assertNull(storage.getUid())
        // The old store keeps the id as an Int, which getUid returns as the string 42.
        old.edit().putInt("userID", 42).commit()
        assertEquals("42", storage.getUid())
        storage.setUid("7")
        assertEquals("7", storage.getUid())
    }

    @Test
    fun v3TokenNeedsBothOldPartsAndASavedTokenWins() {
        old.edit().putString("AccessToken", "acc").commit()
        // An access token without a signature still reads as null.
        assertNull(storage.getV3Token())
        old.edit().putString("Signature", "sig").commit()
        // With both old parts present, the token is built with 0 for its middle field, which the
        // old store does not supply here.
        assertEquals(DataApiV3Token("acc", 0L, "sig"), storage.getV3Token())

        storage.setV3Token(DataApiV3Token("new", 60L, "s2"))
        assertEquals(DataApiV3Token("new", 60L, "s2"), storage.getV3Token())
    }
}
