package performance

import android.os.Build
import android.os.Trace

/**
 * Screen-load tracing: [trace] gives the company page trace, started when loading begins and
 * stopped when it ends (on any thread), recorded as an async system trace section.
 */
class PerformanceTracer {

    private val companyTrace = AsyncTrace("company_page_load")

    fun trace(): AsyncTrace = companyTrace

    class AsyncTrace(private val name: String) {
        private var cookie = 0
        private val active = ArrayDeque<Int>()

        @Synchronized
        fun start() {
            cookie++
            active.addLast(cookie)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Trace.beginAsyncSection(name, cookie)
        }

        @Synchronized
        fun stop() {
            val c = active.removeFirstOrNull() ?: return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Trace.endAsyncSection(name, c)
        }
    }
}
