/*
 * Tests the email confirmation repository and its two use cases against a fake backend. The
 * backend replies from a queue and records each call's path and JSON body in order. The first test
 * confirms a token, resends the letter to the address the user repository gives, and reads back
 * the resend time. The second checks that a 400 reply surfaces as an HttpException. calls[0] and
 * calls[1] are therefore the first and second requests made within a test.
 */
package ru.melrivel.app2.features.email

import android.app.Application
import app.deleteuser.AutoresponseResponse
import app.network.api.EmailConfirmApi
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import ru.melrivel.app2.features.email.data.repository.EmailConfirmRepositoryImpl
import ru.melrivel.app2.shared.usecase.email.EmailConfirmUseCase
import ru.melrivel.app2.shared.usecase.email.SendEmailConfirmationUseCase
import ru.melrivel.app2.testenv.FakeBackend
import user.UserRepository

/** Email confirmation in the profile: the link's token is confirmed, the letter is sent again to the user's address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailConfirmTest {

    private val backend = FakeBackend()
    /**
     * The repository is built on the API the fake backend creates under the API_V4_EMAIL key, so
     * every request it makes lands in backend.calls.
     */
    private val repository = EmailConfirmRepositoryImpl(backend.api<EmailConfirmApi>("API_V4_EMAIL"))

    @Test
    fun confirmSendsTheTokenAndResendGoesToTheUsersAddress() {
        backend.reply("""{"response":{"is_succeed":true}}""")
        EmailConfirmUseCase(repository).invoke("hash1").blockingAwait()
        val confirm = backend.calls[0].body.getAsJsonObject("request")
        assertEquals("/v4/email/confirm.json", backend.calls[0].path)
        assertEquals("hash1", confirm["token"].asString)
        // This is a plain confirmation rather than a registration one, so is_registration must be
        // sent as false.
        assertFalse(confirm["is_registration"].asBoolean)

        // A dynamic proxy answers only getUser; any other method throws with its own name, so the
        // test fails if the use case reaches for anything else.
        val user = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, method, _ ->
            if (method.name == "getUser") Single.just(AutoresponseResponse(email = "me@mail.example")) else error(method.name)
        } as UserRepository
        backend.reply("""{"response":{"is_succeed":true,"date_resend_at":"2026-12-15T10:30:00"}}""")
        val resendAt = runBlocking { SendEmailConfirmationUseCase(repository, user)() }
        val send = backend.calls[1].body.getAsJsonObject("request")
        assertEquals("/v4/me/email/send_confirmation.json", backend.calls[1].path)
        assertEquals("me@mail.example", send["email"].asString)
        assertEquals("confirmation", send["landing"].asString)
        // The expected value is parsed with the same pattern in the default time zone, so it
        // matches the server's date string field for field.
        assertEquals(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse("2026-12-15T10:30:00"), resendAt)

        // No resend time from the server: none is given back.
        backend.reply("""{"response":{"is_succeed":true}}""")
        // The repository is called directly here, and a reply without date_resend_at must give
        // null.
        assertEquals(null, runBlocking { repository.sendEmailConfirmation("me@mail.example") })
    }

    @Test
    fun aRejectedTokenFailsTheConfirmation() {
        backend.reply("""{"error":{"code":"TOKEN_EXPIRED"}}""", 400)
        // blockingGet on the Completable returns the error instead of throwing it, so its HTTP
        // code can be inspected.
        val error = EmailConfirmUseCase(repository).invoke("old").blockingGet()
        assertEquals(400, (error as HttpException).code())
    }
}
