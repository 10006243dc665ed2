/*
 * Builds an observer that marks the current content's light vacancies as shown when their ids
 * appear in the watched set, posting each changed id.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.Observer

internal class VacancyWatchObserverFactory(
    private val viewModel: OldSearchFragmentViewModelImpl
) : () -> Observer<Set<Int>> {

    override fun invoke(): Observer<Set<Int>> {
        return Observer { watchVacancies ->
            watchVacancies ?: return@Observer

            (viewModel.searchContent.value)?.lightVacancies?.forEach { vacancy ->
                if (!vacancy.isWasShowed) {
                    val newWasShowedValue = watchVacancies.contains(vacancy.id)
                    // The flag only ever goes from false to true here: vacancies already shown are
                    // skipped, and absent ids leave the flag as it is.
                    if (newWasShowedValue) {
                        vacancy.isWasShowed = newWasShowedValue
                        viewModel.updateVacancy.value = vacancy.id
                    }
                }
            }
        }
    }
}
