package ru.melrivel.app2.shared.rating

/**
 * What the user did before the survey is offered; CheckSurveyShowScenario picks it from the
 * rating counters.
 */
enum class SurveyFlow {
    AFTER_EDITING_RESUME,
    AFTER_DELETING_RESUME,
    AFTER_UNPUBLISHING_RESUME,
    AFTER_RESPONSE,
    AFTER_VIEWING_VACANCY;

    /** The flow as the survey link's ap_flow parameter and the analytics event carry it. */
    val value: String get() = name
}
