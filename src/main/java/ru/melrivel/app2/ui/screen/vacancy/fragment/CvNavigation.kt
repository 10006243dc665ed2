/*
 * Opens the CV screen from the vacancy pager when invoked, so it can be kept as a plain
 * no-argument click action; it takes the resume id from the response and the id from the vacancy.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import androidx.navigation.fragment.findNavController
import ru.melrivel.app2.components.models.DataVacancy
import ru.melrivel.app2.components.models.DataVacancyResponse
import ru.melrivel.app2.ui.screen.vacancy_pager.fragment.VacancyPagerFragmentDirections

internal class CvNavigation(
    private val response: DataVacancyResponse,
    private val fragment: VacancyFragment,
    private val vacancy: DataVacancy
) : () -> Unit {

    override fun invoke() = fragment.findNavController().navigate(
        VacancyPagerFragmentDirections.actionVacancyPagerFragmentToCvFragment(
            response.resumeId,
            vacancy.id,
            false,
            true
        )
    )
}
