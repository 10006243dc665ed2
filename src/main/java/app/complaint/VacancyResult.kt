/*
 * Models a vacancy outcome as success or a failure carrying a nullable message.
 */
package app.complaint

sealed interface VacancyResult {
    data class VacancyFailure(val message: String?) : VacancyResult {
        override fun toString(): String = "Failure(message=$message)"
    }
    object VacancySuccess: VacancyResult
}
