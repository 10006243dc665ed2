package ratingevents

import storage.RatingStorageContract

/**
 * Records rating events of the user in the rating storage; CheckSurveyShowScenario marks the survey
 * as shown through it.
 */
class RatingEventTracker(storage: RatingStorageContract) {

    val repository = SurveyEvents(storage)

    class SurveyEvents(private val storage: RatingStorageContract) {
        /**
         * Stores that the survey was shown for the current app version.
         */
        suspend fun saveSurveyShown() = storage.setSurveyShownVersion()
    }
}
