package ru.melrivel.app2.shared.firebase.service.tracemanager

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Every trace is created once, up front, so callers can start and stop them without checking for
 * null.
 */
class TraceManagerImpl : TraceManager {

    override val startAppTrace: Trace
    override val splashDataLoadingTrace: Trace
    override val splashCanInteractTrace: Trace
    override val mainScreenCanInteractTrace: Trace
    override val searchResultsListScreenCanInteract: Trace
    override val searchResultsMapScreenCanInteractTrace: Trace
    override val vacancyScreenCanInteractTrace: Trace
    override val companyScreenCanInteractTrace: Trace
    override val profileScreenCanInteractTrace: Trace
    override val profileResumeScreenCanInteractTrace: Trace

    /**
     * The traces are only created here, never started, so each one stays idle until a caller
     * starts it.
     */
    init {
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

    /**
     * These strings are the trace names reported to Firebase Performance, so renaming one starts a
     * separate metric series.
     */
    companion object {
        private const val START_APP_TRACE = "rabotaru_start_app"
        private const val SPLASH_DATA_LOADING_TRACE = "splash_screen_data_loading"
        private const val SPLASH_CAN_INTERACT_TRACE = "splash_screen_can_interact"
        private const val MAIN_SCREEN_CAN_INTERACT_TRACE = "main_screen_can_interact"
        /**
         * The name has no "list" in it, even though the property it names is the list-screen
         * trace.
         */
        private const val SEARCH_RESULTS_LIST_SCREEN_CAN_INTERACT_TRACE = "search_results_screen_can_interact"
        private const val SEARCH_RESULTS_MAP_SCREEN_CAN_INTERACT_TRACE = "search_results_map_screen_can_interact"
        private const val VACANCY_SCREEN_CAN_INTERACT = "vacancy_screen_can_interact"
        private const val COMPANY_SCREEN_CAN_INTERACT = "company_screen_can_interact"
        private const val PROFILE_SCREEN_CAN_INTERACT = "profile_screen_can_interact"
        private const val PROFILE_RESUME_SCREEN_CAN_INTERACT = "profile_resume_screen_can_interact"
    }
}
