/*
 * Holds the values a vacancy screen's view model starts from, compared, hashed and printed field
 * by field. equals uses the whole additionalParams object, while the hash uses only its params.
 */
package app.vacancy.viewmodel

import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

class VacancyFragmentViewModelInitData(
    val vacancyId: Int,
    val searchId: String?,
    val recommendationId: String?,
    val fromSimilarCompanyVacancies: Boolean,
    val additionalParams: ParamsBundle?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VacancyFragmentViewModelInitData) return false
        if (vacancyId != other.vacancyId) return false
        // Nullable ids compare with ==, so two nulls count as equal.
        if (searchId != other.searchId) return false
        if (recommendationId != other.recommendationId) return false
        if (fromSimilarCompanyVacancies != other.fromSimilarCompanyVacancies) return false
        // Compared with ParamsBundle's own equals rather than by its params.
        if (additionalParams != other.additionalParams) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the raw vacancyId and multiplies by 31 before adding each later
        // field.
        var result = vacancyId
        // A null searchId adds 0, so vacancyId 1 with a null searchId gives 31 at this step.
        result = 31 * result + (searchId?.hashCode() ?: 0)
        result = 31 * result + (recommendationId?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + fromSimilarCompanyVacancies.hashCode()
        // A null bundle and a bundle with null params both add 0.
        result = 31 * result + (additionalParams?.params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "VacancyFragmentViewModelInitData(" +
                    "vacancyId=$vacancyId, searchId=$searchId, recommendationId=$recommendationId, " +
                    "fromSimilarCompanyVacancies=$fromSimilarCompanyVacancies, " +
                    "additionalParams=$additionalParams)"
}
