package startup

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Performance traces of the app start: one per step of DataLoadViewModelImpl, and those of the splash
 * screen (SplashFragmentViewModelImpl). Each
 * trace is created once, so a step started in one place can be stopped in another.
 */
class StartupTasks(private val performance: FirebasePerformance) {

    private val traces = HashMap<String, Trace>()

    fun dataLoadTask(): Trace = trace("startup_data_load")

    fun appSettingsTask(): Trace = trace("startup_app_settings")

    fun abTestTask(): Trace = trace("startup_ab_test")

    fun priraZoTask(): Trace = trace("startup_prirazo")

    fun experimentsTask(): Trace = trace("startup_experiments")

    fun analyticsTask(): Trace = trace("startup_analytics")

    fun finishTask(): Trace = trace("startup_finish")

    fun deepLinkTask(): Trace = trace("splash_deep_link")

    fun majorDataTask(): Trace = trace("splash_major_data")

    fun trackingTask(): Trace = trace("startup_tracking")

    fun prefetchTask(): Trace = trace("startup_prefetch")

    fun loggingTask(): Trace = trace("startup_logging")

    @Synchronized
    private fun trace(name: String): Trace = traces.getOrPut(name) { performance.newTrace(name) }
}
