/*
 * Declares separate suspend get and set pairs for the rating popup's and survey's dates and for
 * the activity counters: screens, app starts, responses, resume edits, deletes, unpublishes and
 * vacancies seen. No method increments a counter, so raising a count takes a get followed by a
 * set.
 */
package storage

/**
 * Counters and dates of the rating popup and the survey. ru.melrivel.app2.shared.storage.rating.RatingStorageImpl
 * is the implementation.
 */
interface RatingStorageContract {

    suspend fun setRatingPopupShowDate(value: Long)

    suspend fun getRatingPopupShowCount(): Int

    suspend fun setRatingPopupShowCount(value: Int)

    suspend fun wasRated(): Boolean

    suspend fun setRateDate(value: Long)

    suspend fun getScreenCount(): Int

    suspend fun setScreenCount(value: Int)

    suspend fun getStartAppCount(): Int

    suspend fun setStartAppCount(value: Int)

    suspend fun getResponseCount(): Int

    suspend fun setResponseCount(value: Int)

    suspend fun getResumeEditsCount(): Int

    suspend fun setResumeEditsCount(value: Int)

    suspend fun getResumeDeleteCount(): Int

    suspend fun setResumeDeleteCount(value: Int)

    suspend fun getResumeUnpublishCount(): Int

    suspend fun setResumeUnpublishCount(value: Int)

    suspend fun getVacancySeenCount(): Int

    suspend fun setVacancySeenCount(value: Int)

    suspend fun getSurveyShownVersion(): String

    /**
     * Takes no argument, so which version it records is decided inside the implementation;
     * getSurveyShownVersion reads it back.
     */
    suspend fun setSurveyShownVersion()

    suspend fun getSurveyCompletedDate(): Long

    suspend fun setSurveyCompletedDate(value: Long)

    suspend fun getSurveyEnabled(): Boolean
}
