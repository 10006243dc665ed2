/*
 * Creates one Firebase Performance trace for each tracked stage (app start, splash data loading
 * and several screens becoming interactive) and exposes them through the TraceManager getters. All
 * traces are built in the init block from the name constants in the companion object, so each
 * getter returns the same Trace object for the whole life of this instance. Creating a trace does
 * not start it: callers start and stop the returned Trace themselves.
 */
package ru.melrivel.app2.shared.firebase.service.tracemanager

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class TraceManagerImpl : TraceManager {

    /**
     * These vals have no initializers, so Kotlin requires each one to be assigned exactly once in
     * the init block below. Adding a trace therefore means adding a field, its assignment, a
     * getter and a name constant.
     */
    private val startAppTrace: Trace
    private val splashDataLoadingTrace: Trace
    private val splashCanInteractTrace: Trace
    private val mainScreenCanInteractTrace: Trace
    private val searchResultsListScreenCanInteract: Trace
    private val searchResultsMapScreenCanInteractTrace: Trace
    private val vacancyScreenCanInteractTrace: Trace
    private val companyScreenCanInteractTrace: Trace
    private val profileScreenCanInteractTrace: Trace
    private val profileResumeScreenCanInteractTrace: Trace

    // TraceManager is a Java interface: its getters return the traces above.
    override fun getStartAppTrace() = startAppTrace
    override fun getSplashDataLoadingTrace() = splashDataLoadingTrace
    override fun getSplashCanInteractTrace() = splashCanInteractTrace
    override fun getMainScreenCanInteractTrace() = mainScreenCanInteractTrace
    override fun getSearchResultsListScreenCanInteract() = searchResultsListScreenCanInteract
    override fun getSearchResultsMapScreenCanInteractTrace() = searchResultsMapScreenCanInteractTrace
    override fun getVacancyScreenCanInteractTrace() = vacancyScreenCanInteractTrace
    override fun getCompanyScreenCanInteractTrace() = companyScreenCanInteractTrace
    override fun getProfileScreenCanInteractTrace() = profileScreenCanInteractTrace
    override fun getProfileResumeScreenCanInteractTrace() = profileResumeScreenCanInteractTrace

    init {
        // Fetched once and reused for all ten traces. getInstance relies on the default
        // FirebaseApp already being initialized, so this class has to be constructed after
        // Firebase setup.
        val firebaseInstance = FirebasePerformance.getInstance()
        startAppTrace = firebaseInstance.newTrace(START_APP_TRACE)
        splashDataLoadingTrace = firebaseInstance.newTrace(SPLASH_DATA_LOADING_TRACE)
        splashCanInteractTrace = firebaseInstance.newTrace(SPLASH_CAN_INTERACT_TRACE)
        mainScreenCanInteractTrace = firebaseInstance.newTrace(MAIN_SCREEN_CAN_INTERACT_TRACE)
        searchResultsListScreenCanInteract =
            firebaseInstance.newTrace(SEARCH_RESULTS_LIST_SCREEN_CAN_INTERACT_TRACE)
        searchResultsMapScreenCanInteractTrace =
            firebaseInstance.newTrace(SEARCH_RESULTS_MAP_SCREEN_CAN_INTERACT_TRACE)
        vacancyScreenCanInteractTrace = firebaseInstance.newTrace(VACANCY_SCREEN_CAN_INTERACT)
        companyScreenCanInteractTrace = firebaseInstance.newTrace(COMPANY_SCREEN_CAN_INTERACT)
        profileScreenCanInteractTrace = firebaseInstance.newTrace(PROFILE_SCREEN_CAN_INTERACT)
        profileResumeScreenCanInteractTrace = firebaseInstance.newTrace(PROFILE_RESUME_SCREEN_CAN_INTERACT)
    }

    companion object {
        /**
         * These strings are the trace names reported to Firebase. Renaming one makes its data show
         * up under the new name instead of continuing the old series.
         */
        private const val START_APP_TRACE = "rabotaru_start_app"
        private const val SPLASH_DATA_LOADING_TRACE = "splash_screen_data_loading"
        private const val SPLASH_CAN_INTERACT_TRACE = "splash_screen_can_interact"
        private const val MAIN_SCREEN_CAN_INTERACT_TRACE = "main_screen_can_interact"
        private const val SEARCH_RESULTS_LIST_SCREEN_CAN_INTERACT_TRACE = "search_results_screen_can_interact"
        private const val SEARCH_RESULTS_MAP_SCREEN_CAN_INTERACT_TRACE = "search_results_map_screen_can_interact"
        private const val VACANCY_SCREEN_CAN_INTERACT = "vacancy_screen_can_interact"
        private const val COMPANY_SCREEN_CAN_INTERACT = "company_screen_can_interact"
        private const val PROFILE_SCREEN_CAN_INTERACT = "profile_screen_can_interact"
        private const val PROFILE_RESUME_SCREEN_CAN_INTERACT = "profile_resume_screen_can_interact"
    }
}
