/*
 * Bridges a callback-style call to a coroutine continuation. The failure callback resumes it with
 * the IOException, the response callback resumes it with the response, and invoke cancels the
 * call.
 */
package app.network.call

import Ke.d_2
import Ke.e_2
import Ke.w_2
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.jvm.functions.Function1

class CallContinuationCallback(
    val call: d_2,
    val continuation: CancellableContinuation<w_2>
) : e_2, Function1<Throwable?, Unit> {
    override fun a(call: d_2, e: IOException) {
        // The failure is passed on only when call.B() returns false.
        if (!call.B()) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    override fun d(call: d_2, response: w_2) {
        continuation.resumeWith(Result.success(response))
    }

    override fun invoke(cause: Throwable?) {
        // Any exception from cancel is swallowed, so invoke never throws.
        try {
            call.cancel()
        } catch (t: Throwable) {

        }
    }
}
