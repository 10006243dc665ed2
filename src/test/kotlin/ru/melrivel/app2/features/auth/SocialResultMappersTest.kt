/*
 * Checks what the Google and OK result mappers give for the social login request, one test per
 * mapper, each building its mapper directly with no dependencies.
 */
package ru.melrivel.app2.features.auth

import android.app.Application
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melrivel.app2.features.auth.domain.mapper.social.GoogleResultMapper
import ru.melrivel.app2.features.auth.domain.mapper.social.OkResultMapper
import ru.melrivel.app2.features.auth.ui.login.SocialLoginType
import ru.melrivel.app2.shared.socialauth.google.GoogleLoginResult
import ru.melrivel.app2.shared.socialauth.ok.OkLoginResult

/** Social sign-in (job 4): what each network's result becomes for the social login request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialResultMappersTest {

    @Test
    fun googleNameGivesFirstTwoWordsAndTheLoginType() {
        // From a three-word name, the first word becomes userName, the second userLastName, and
        // the third is dropped.
        val full = GoogleResultMapper()(GoogleLoginResult("t", "a@b.example", "Anna Maria Petrova"))
        assertEquals("Anna", full.userName)
        assertEquals("Maria", full.userLastName)
        assertEquals(SocialLoginType.GOOGLE, full.socialLoginType)

        // A one-word name and a null e-mail are accepted; the last name is then null.
        val single = GoogleResultMapper()(GoogleLoginResult("t", null, "Anna"))
        assertNull(single.userLastName)
    }

    @Test
    fun okTokenComesFromTheTokenJsonAndItsAbsenceFails() {
        // The token is read from the first JSON's access_token and the name from the second's
        // first_name; with no e-mail field, email is null.
        val mapped = OkResultMapper()(OkLoginResult("""{"access_token":"tok"}""", """{"first_name":"Ivan"}"""))
        assertEquals("tok", mapped.accessToken)
        assertEquals("Ivan", mapped.userName)
        assertNull(mapped.email)

        // A token JSON with no access_token must throw JSONException; any other outcome fails the
        // test.
        try {
            OkResultMapper()(OkLoginResult("{}", """{"first_name":"Ivan"}"""))
            fail("a token JSON without access_token must fail")
        } catch (expected: JSONException) {
        }
    }
}
