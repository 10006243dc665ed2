package analytics

import startup.StartupTasks

/**
 * What the splash screen measures of its start: the handling of the deep link it was opened with
 * and the load of the major data (the city applied to the filter, then the link). Each pair runs
 * one start-up trace.
 */
class Analytics(private val startupTasks: StartupTasks) {

    fun onDeepLinkStarted() = startupTasks.deepLinkTask().start()

    fun onDeepLinkFinished() = startupTasks.deepLinkTask().stop()

    fun onMajorDataStarted() = startupTasks.majorDataTask().start()

    fun onMajorDataFinished() = startupTasks.majorDataTask().stop()
}
