/*
 * Routes callbacks from ad loading, Sentry baggage, file stream reads, library version lookup,
 * fragment animator cancellation and Google sign-in onto one class. The class holds two untyped
 * references, delegate and wrapper, and each method casts them to the types it needs. Only invoke
 * reads `kind`; the other overrides always use the same casts. An instance must therefore be built
 * with the delegate and wrapper pair that matches the interface it is handed to, or the call fails
 * with ClassCastException.
 */
package app.dispatch

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.SpecialEffectsController
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView
import com.yandex.mobile.ads.impl.a82
import com.yandex.mobile.ads.impl.bf
import com.yandex.mobile.ads.impl.df_2
import com.yandex.mobile.ads.impl.e80
import com.yandex.mobile.ads.impl.lr0
import com.yandex.mobile.ads.impl.q13
import com.yandex.mobile.ads.impl.x80
import com.yandex.mobile.ads.impl.y91
import com.yandex.mobile.ads.impl.z91
import io.sentry.SentryOptions
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivity
import ru.melrivel.app2.shared.socialauth.google.GoogleLoginDelegate
import cancellation.CancelSignal
import components.ServiceContainer
import components.ServiceFactory
import googleapi.ApiSpec
import libversion.LibraryVersionInfo
import libversion.VersionComponent
import signinintent.SignInIntents
import tasks.TaskCompletionCallback
import tracing.PropagationHolder

// One class serving many callbacks; `kind` selects the behaviour of invoke.
class DelegatingCallback2(
  val kind: Int,
  val delegate: Any?,
  val wrapper: Any?,
) : y91<Any?>, z91<Any?>, TabTitlesLayoutView.OnScrollChangedListener, CancelSignal.CancelCallback,
  io.sentry.instrumentation.file.a_2.a_3<Any?>, io.sentry.X0_2.a_2, TaskCompletionCallback<Any?>,
  ServiceFactory<Any?> {

  /**
   * Forwards to the delegate with wrapper as the request, in the order request, data, lr.
   */
  override fun a(data: Any?, lr: lr0) {
    val request = wrapper as a82
    val adRequestData = data as df_2
    (delegate as x80).a(request, adRequestData, lr)
  }

  override fun b(propagation: PropagationHolder) {
    val baggage = propagation.baggage as io.sentry.c_2

    // The block runs only while baggage.f is set and clears it at the end, so a second call on the
    // same baggage leaves it untouched.
    if (baggage.f) {
      val scope = delegate as io.sentry.M_2
      val traceIdentifier = scope.y()
      val replayIdentifier = scope.x()
      val traceContext = (traceIdentifier.traceId as io.sentry.protocol.q_2)
      baggage.d("sentry-trace_id", traceContext.toString())
      val options = wrapper as SentryOptions
      val parsedDsn = options.retrieveParsedDsn()
      val publicKey = parsedDsn.b
      baggage.d("sentry-public_key", publicKey)

      val release = options.release
      baggage.d("sentry-release", release)

      val environment = options.environment
      baggage.d("sentry-environment", environment)

      // The replay id is written only when it differs from q_2.c.
      if (io.sentry.protocol.q_2.c != replayIdentifier) {
        val replayIdString = replayIdentifier.toString()
        baggage.d("sentry-replay_id", replayIdString)
      }

      // Transaction and sampled are written as null rather than skipped, and c is cleared only
      // while f is still set.
      baggage.d("sentry-transaction", null)

      if (baggage.f) {
        baggage.c = null
      }

      baggage.d("sentry-sampled", null)

      baggage.f = false
    }
  }

  // Reads one byte and reports whether the stream still had data.
  @Throws(IOException::class)
  override fun call(): Any? {
    // Returns 1 when a byte was read and 0 at end of stream. The raw read value, 0 to 255 or -1,
    // goes into the AtomicInteger so the caller can fetch the byte itself.
    val read = (delegate as io.sentry.instrumentation.file.d_2).b.read()
    (wrapper as AtomicInteger).set(read)
    return if (read != -1) 1 else 0
  }

  override fun create(container: ServiceContainer): Any? {
    // The Context is looked up in the container, so the container must be able to supply one when
    // this factory runs.
    val context = container.get(Context::class.java)
    val version = (wrapper as VersionComponent.VersionReader).read(context)
    return LibraryVersionInfo(delegate as String, version)
  }

  override fun invoke(o: Any?) {
    // All three branches pass the delegate and the incoming data to x80. The wrapper is read as an
    // Exception for kind 0, as a q13 for kind 1 and as an e80 for any other kind.
    when (kind) {
      0 -> {
        val error = wrapper as Exception
        val adRequestData = o as df_2
        x80.b(delegate as bf, error, adRequestData)
      }
      1 -> {
        val response = wrapper as q13
        val adRequestData = o as df_2
        x80.a(delegate as bf, response, adRequestData)
      }
      else -> {
        val result = wrapper as e80
        val adRequestData = o as df_2
        x80.d(delegate as bf, result, adRequestData)
      }
    }
  }

  override fun onCancel() {
    val operation = wrapper as SpecialEffectsController.Operation
    (delegate as Animator).end()
    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
      Log.v("FragmentManager", "Animator from operation $operation has been canceled.")
    }
  }

  /**
   * The task argument is never read; the intent depends only on the client's implementation mode.
   */
  override fun onComplete(task: Task<Any?>) {
    val googleLoginDelegate = delegate as GoogleLoginDelegate
    val activity: ComponentActivity = wrapper as SocialAuthActivity
    val client = googleLoginDelegate.client
    val mode = client.implementationMode()
    val modeIndex = mode - 1
    // Mode 0 throws. Mode 3 (index 2) gives the fallback intent, mode 4 (index 3) the plain
    // intent, and modes 1, 2 or any other value the no-implementation intent.
    if (mode == 0) {
      throw NullPointerException()
    }
    val options: ApiSpec.Options = client.apiOptions
    val context = client.context
    val intent: Intent
    if (modeIndex != 2) {
      if (modeIndex != 3) {
        val signInOptions = options as GoogleSignInOptions
        SignInIntents.logger.log("getNoImplementationSignInIntent()", arrayOfNulls<Any>(0))
        intent = SignInIntents.create(context, signInOptions)
        intent.setAction("com.google.android.gms.auth.NO_IMPL")
      } else {
        intent = SignInIntents.create(context, options as GoogleSignInOptions)
      }
    } else {
      val signInOptions = options as GoogleSignInOptions
      SignInIntents.logger.log("getFallbackSignInIntent()", arrayOfNulls<Any>(0))
      intent = SignInIntents.create(context, signInOptions)
      intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
    }
    // The result comes back to the activity under request code 101.
    activity.startActivityForResult(intent, 101)
  }
}
