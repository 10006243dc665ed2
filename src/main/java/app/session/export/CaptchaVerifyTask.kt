/*
 * Callable that either hands a captcha response token to a verifier's launcher, returning Unit, or
 * serializes a session through U_2.e into a byte array. The integer kind selects the branch and
 * fixes the expected types of owner and argument.
 */
package app.session.export

import io.sentry.Session
import io.sentry.U_2
import io.sentry.x1_2
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.Callable
import ru.melrivel.app2.captcha.WebViewCaptchaVerifyImpl

class CaptchaVerifyTask(
    private val kind: Int,
    private val owner: Any,
    private val argument: Any
) : Callable<Any> {

    override fun call(): Any = when (kind) {
        0 -> {
            val impl = owner as WebViewCaptchaVerifyImpl
            val responseToken = argument as String
            impl.launcher.onResult(responseToken)
            Unit
        }
        else -> {
            val session = owner as U_2
            val requestId = argument as Session
            // Both the byte stream and the buffered writer are closed by use blocks when the
            // branch ends.
            ByteArrayOutputStream().use { output ->
                OutputStreamWriter(output, x1_2.d).buffered().use { writer ->
                    session.e(requestId, writer)
                    output.toByteArray()
                }
            }
        }
    }
}
