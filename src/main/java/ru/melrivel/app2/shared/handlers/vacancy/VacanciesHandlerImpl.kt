/*
 * Keeps favourite flags and shown ids for vacancies in memory and publishes them through LiveData.
 * vacancyState writes into a sparse array, republishes that same array and forwards the change to
 * the favourite state source. vacancyIsShowed does the same with a hash set. resetVacancyState
 * empties both.
 */
package ru.melrivel.app2.shared.handlers.vacancy

import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import app.favorites.data.FavoriteStateSource
import ru.melrivel.app2.components.models.DataVacancy

class VacanciesHandlerImpl(private val favoriteStates: FavoriteStateSource) : VacanciesHandler {

    private val vacancyState by lazy {
        SparseIntArray()
    }
    override val vacancyData by lazy {
        MutableLiveData<List<DataVacancy>>()
    }
    override val vacancyStateData by lazy {
        MutableLiveData<SparseIntArray>()
    }

    override val showedVacancysData = MutableLiveData<HashSet<Int>>()

    private val showedVacancies = HashSet<Int>()

    override fun vacancyState(vacancyId: Int, isFavorite: Boolean) {
        // 1 for favorite, 0 otherwise
        vacancyState.put(vacancyId, if (isFavorite) 1 else 0)
        // Observers receive the same mutable array every time, so it holds all earlier entries;
        // after calls for ids 5 and 7, both keys are present.
        vacancyStateData.value = vacancyState
        // the favourites list (FavoriteVacanciesRepository) hears of the change
        favoriteStates.postChange(vacancyId, isFavorite)
    }

    override fun vacancyIsShowed(id: Int) {
        showedVacancies.add(id)
        // A repeated id leaves the set unchanged but still notifies observers.
        showedVacancysData.value = showedVacancies
    }

    /**
     * Observers get null first and the collections are emptied afterwards, so the next update
     * republishes them starting from empty.
     */
    override fun resetVacancyState() {
        vacancyStateData.value = null
        showedVacancysData.value = null
        vacancyState.clear()
        showedVacancies.clear()
    }
}
