package ru.melrivel.app2.ui.screen.searchsimilar

import androidx.navigation.fragment.findNavController
import appinfo.ContextProvider
import navigation.ext.navigateWithSafeArgs
import ru.melrivel.app2.components.models.vacancy.DataVacancy

/** Действие при нажатии на вакансию */
internal class VelveRexClickAction(
    val fragment: VelveRexFragment,
    val vacancy: DataVacancy
) : () -> Unit {

    /**
     * Opens the tapped vacancy with similar-vacancy support; the list of vacancies is passed as
     * null.
     */
    override fun invoke() {

        // Null placeholders in the snapshot are dropped, keeping only loaded vacancy ids.
        val vacanciesFromPager = fragment.pagingDiffer
            .snapshot()
            .mapNotNull { it?.vacancyId }

        fragment.findNavController().navigateWithSafeArgs(
            ContextProvider(
                openVacanciesId = vacancy.vacancyId,
                vacanciesList = null,
                supportVelveRex = true
            )
        )
    }
}
