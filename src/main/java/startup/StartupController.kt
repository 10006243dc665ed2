package startup

import com.google.firebase.perf.metrics.Trace

/**
 * The start-up traces that the splash screen starts as it opens: tracking, prefetch and logging.
 */
class StartupController(startupTasks: StartupTasks) {

    val tracking: Trace = startupTasks.trackingTask()

    val prefetch: Trace = startupTasks.prefetchTask()

    val logging: Trace = startupTasks.loggingTask()
}
