/*
 * Builds an observer that syncs the favorite flag of the current search content's light vacancies
 * with an id-keyed favorite array. It changes each differing vacancy in place and posts that
 * vacancy's id to updateVacancy.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import android.util.SparseIntArray

import androidx.lifecycle.Observer

internal class VacancyFavoriteObserverFactory(
    private val viewModel: OldSearchFragmentViewModelImpl
) : () -> Observer<SparseIntArray> {

    override fun invoke(): Observer<SparseIntArray> {
        return Observer { watchVacancies ->
            watchVacancies ?: return@Observer

            (viewModel.searchContent.value)?.lightVacancies?.forEach { vacancy ->
                val initialFavoriteValue = if (vacancy.favorite) 1 else 0
                // A missing id falls back to the current value, so it never counts as a change,
                // and any stored value other than 1 counts as 0. For example, favorite=true with a
                // stored 0 gives 1→0, which clears favorite and posts the id.
                val updatedFavoriteValue = if (watchVacancies.get(vacancy.id, initialFavoriteValue) == 1) 1 else 0
                if (initialFavoriteValue != updatedFavoriteValue) {
                    vacancy.favorite = updatedFavoriteValue == 1
                    viewModel.updateVacancy.value = vacancy.id
                }
            }
        }
    }
}
