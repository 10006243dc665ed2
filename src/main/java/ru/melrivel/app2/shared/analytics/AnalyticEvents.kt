package ru.melrivel.app2.shared.analytics

/**
 * The resume goals that CvUseCaseImpl reports once the server has accepted the change.
 */
object AnalyticEvents {
    const val PUBLISH_CV_LINK_COPIED = "PUBLISH_CV_LINK_COPIED"
    const val CREATE_CV_GOAL_ACHIEVED = "CREATE_CV_GOAL_ACHIEVED"
    const val EDIT_CV_GOAL_ACHIEVED = "EDIT_CV_GOAL_ACHIEVED"
}

/**
 * An event with no screen or parameters, sent to Firebase and Yandex.
 */
fun AnalyticWrapper.logEvent(eventCode: String) = logEventFirebaseYandex(eventCode)
