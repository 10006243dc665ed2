/*
 * Declares observable vacancy favourite states, a vacancy list and shown vacancy ids, plus the
 * calls that update or clear them.
 */
package ru.melrivel.app2.shared.handlers.vacancy

import android.util.SparseIntArray
import androidx.lifecycle.LiveData
import ru.melrivel.app2.components.models.DataVacancy

interface VacanciesHandler {
    val vacancyStateData: LiveData<SparseIntArray>
    val vacancyData: LiveData<List<DataVacancy>>
    val showedVacancysData: LiveData<HashSet<Int>>
    fun vacancyState(vacancyId: Int, isFavorite: Boolean)
    fun vacancyIsShowed(id: Int)
    fun resetVacancyState()
}
