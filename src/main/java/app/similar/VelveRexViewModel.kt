/*
 * Chooses the starting selection for a list of recommendation sections and publishes it in
 * selectedPosition, paired with the list.
 */
package app.similar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.galdazo.RecommendationSection
import holders2.ProfileDetailsHolder
import holders2.ProfileHolder
import xc.ListUtils

class VelveRexViewModel(
    vacancies: List<RecommendationSection>,
    profileStore: ProfileHolder,
    private val analytics: ProfileDetailsHolder
) : ViewModel() {

    val items: List<RecommendationSection> = vacancies
    val selectedPosition = MutableLiveData<Pair<Int, List<RecommendationSection>>>()

    init {
        // Takes the second value of the stored selected page, or 0 when there is none; a value
        // outside the list, such as 5 for three sections, also falls back to 0.
        val vacancyId = profileStore.store.selectedPage.current()?.second ?: 0
        val validSelectedId: Int =
            if (ListUtils.indicesOf(vacancies).contains(vacancyId)) vacancyId
            else 0

        selectedPosition.j(Pair(validSelectedId, vacancies))
    }
}
