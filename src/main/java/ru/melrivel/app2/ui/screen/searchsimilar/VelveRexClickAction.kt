package ru.melrivel.app2.ui.screen.searchsimilar

import androidx.navigation.fragment.findNavController
import ru.melrivel.app2.R
import ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivityArgs
import ru.melrivel.app2.components.models.vacancy.DataVacancy

/** Действие при нажатии на вакансию */
internal class VelveRexClickAction(
    val fragment: VelveRexFragment,
    val vacancy: DataVacancy
) : () -> Unit {

    /**
     * Opens the tapped vacancy in VacancyActivity, with the loaded vacancies to page through.
     */
    override fun invoke() {

        // Null placeholders in the snapshot are dropped, keeping only loaded vacancy ids.
        val vacanciesFromPager = fragment.pagingDiffer
            .snapshot()
            .mapNotNull { it?.vacancyId }

        fragment.findNavController().navigate(
            R.id.vacancyActivity,
            VacancyActivityArgs(
                availableVacancies = vacanciesFromPager.toIntArray(),
                targetVacancyId = vacancy.id.toString()
            ).toBundle()
        )
    }
}
