/*
 * Declares the navigation actions a vacancy snippet can trigger: respond flows, calls, auth,
 * company and vacancy screens, plus a nullable click listener.
 */
package ru.melrivel.app2.shared.vacancysnippet.navigation

import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator
import ru.melrivel.app2.components.models.search.DataSearchId

interface VacancySnippetCoordinator : BaseCoordinator {

    fun setOnVacancyClickListener(listener: ((DataVacancy) -> Unit)?)

    fun openRespondChat(responseId: Int)

    /**
     * Respond and call actions take a DataSearchId wrapping the vacancy, while showVacancy takes
     * the vacancy and a search id string separately.
     */
    fun openRespondCv(vacancySearchId: DataSearchId<DataVacancy>)
    fun openRespondNoCv(vacancySearchId: DataSearchId<DataVacancy>)
    fun openCallDialog(vacancySearchId: DataSearchId<DataVacancy>)
    fun showAuth()
    fun showCompany(companyId: Int)
    fun showVacancy(vacancy: DataVacancy, searchId: String)
}
