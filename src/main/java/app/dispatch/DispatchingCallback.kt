/*
 * Lets one class stand in for many single-method callbacks, with each interface method casting
 * target to the type it needs. Only i and e also read kind to choose between behaviours. Methods
 * a, getTabs, invoke, onWaitFinished, onEvent and create ignore kind and always work on the same
 * target. For kind 6, e returns target as a string. For any other kind, e opens a file-backed
 * breadcrumb queue under the scope cache directory and falls back to an a_2 queue when none can be
 * opened.
 */
package app.dispatch

import app.cache.BreadcrumbConverter
import app.callbacks.SimpleCallback
import app.factory.InstanceContainer
import app.factory.InstanceFactory
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import com.yandex.mobile.ads.impl.ad2
import com.yandex.mobile.ads.impl.ak0
import com.yandex.mobile.ads.impl.je1
import com.yandex.mobile.ads.impl.o72
import com.yandex.mobile.ads.impl.vr0
import com.yandex.mobile.ads.impl.we1
import com.yandex.mobile.ads.impl.xe1
import com.yandex.mobile.ads.impl.y72
import com.yandex.mobile.ads.impl.y91
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.h6_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.navigation.SentryNavigationListener
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import ru.melrivel.app2.shared.socialauth.google.GoogleLoginDelegate

class DispatchingCallback(
    val target: Any,
    val kind: Int
) : y91, ad2, we1, InstanceFactory, BaseDivTabbedCardUi.Input<Any>, ActivationBarrierCallback,
    io.sentry.util.f_2.a_2, io.sentry.Y0, SimpleCallback {

    override fun a(value: Any?): Int {
        return xe1.a(target as vr0, value as je1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTabs(): List<Any> = DivTabsBinder.b(target as List<*>) as List<Any>

    override fun invoke(value: Any?) {
        ak0.c(target as o72, value as y72)
    }

    override fun onWaitFinished() {
        h6_2.a(target as h6_2)
    }

    override fun i(scope: io.sentry.M_2) {
        when (kind) {
            7 -> {
                val session = scope.v()
                // The flag is only ever set to true here and never cleared, so once set it stays
                // set.
                if (session != null && session.b?.clone() != null) {
                    (target as AtomicBoolean).set(true)
                }
            }
            8 -> {
                val listener = target as SentryNavigationListener
                // The listener is wrapped together with the scope in a ListenerAdapter before
                // being handed to D.
                scope.D(ListenerAdapter(listener, scope))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val ref = target as Ref.ObjectRef<String?>
                val name = scope.p()
                // Keeps the text after the last dot, so a.b.MainActivity gives MainActivity. A
                // name with no dot is kept whole, and null stays null.
                ref.element = name?.substringAfterLast('.', name)
            }
        }
    }

    override fun onEvent() {
        (target as GoogleLoginDelegate).onLoginCancelled()
    }

    /**
     * Returns the same target object on every call rather than creating a new instance.
     */
    override fun create(container: InstanceContainer): Any = target

    override fun e(): Any? {
        return when (kind) {
            6 -> target as String
            else -> {
                val wrapper = target as io.sentry.cache.g_2
                val options: SentryOptions = wrapper.a
                val dir = io.sentry.cache.b_2.b(options, ".scope-cache")
                // Without a cache directory no queue file can be used, so an INFO message is
                // logged and an a_2 queue is returned.
                if (dir == null) {
                    options.logger.g(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache")
                    io.sentry.cache.tape.a_2<Any>()
                } else {
                    val file = File(dir, "breadcrumbs.json")
                    // A corrupt queue file is deleted and opened once more
                    val tape = try {
                        val maxBreadcrumbs = options.maxBreadcrumbs
                        // If building the queue throws, the file handle is closed before the error
                        // is rethrown, so it is not left open.
                        val raf: RandomAccessFile = io.sentry.cache.tape.d_2.r(file)
                        try {
                            io.sentry.cache.tape.d_2(file, raf, maxBreadcrumbs)
                        } catch (e: Throwable) {
                            raf.close()
                            throw e
                        }
                    } catch (e: IOException) {
                        try {
                            file.delete()
                            val maxBreadcrumbs = options.maxBreadcrumbs
                            val raf: RandomAccessFile = io.sentry.cache.tape.d_2.r(file)
                            try {
                                io.sentry.cache.tape.d_2(file, raf, maxBreadcrumbs)
                            } catch (e1: Throwable) {
                                raf.close()
                                throw e1
                            }
                        } catch (e2: IOException) {
                            // A second IOException gives up: it is logged at ERROR and e returns
                            // an a_2 queue directly. Throwables other than IOException still
                            // propagate.
                            options.logger.d(SentryLevel.ERROR, "Failed to create breadcrumbs queue", e2)
                            return io.sentry.cache.tape.a_2<Any>()
                        }
                    }
                    // The opened queue is wrapped with a BreadcrumbConverter bound to the same
                    // wrapper.
                    io.sentry.cache.tape.b_2<Any>(tape, BreadcrumbConverter(wrapper))
                }
            }
        }
    }
}
