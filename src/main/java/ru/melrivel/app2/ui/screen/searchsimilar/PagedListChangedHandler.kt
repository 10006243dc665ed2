/*
 * Maps each page of vacancies into compact rows, adds the company header once and hands the result
 * to the fragment's paging group. It serves as the Observer callback for the view model's paging
 * data. Each row's scope is linked to the fragment's scope. Its click action is bound to that
 * fragment and vacancy.
 */
package ru.melrivel.app2.ui.screen.searchsimilar

import androidx.paging.PagingData
import androidx.paging.map
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.snippet.ui.snippet.VacancyItemCompact
import velverex.CompanyItem
import settings.VacancySettings

internal class PagedListChangedHandler(
    private val receiver: VelveRexFragment
) : (PagingData<DataVacancy>) -> Unit {

    override fun invoke(pagedList: PagingData<DataVacancy>) {

        // The view lifecycle is used, not the fragment's own, so submission is tied to the view
        // that shows the list.
        val lifecycle = receiver
            .viewLifecycleOwner
            .lifecycle

        // The transform runs per item as items flow, so the header code below runs only once a
        // first vacancy is mapped; an empty result never gets a header.
        val data = pagedList.map(
            transform = {
                val velveRexFragment = receiver

                if (velveRexFragment.similarVacancyAdapterItem == null) {
                    // The non-null field works as a once-only flag across every page and later
                    // submission.
                    val companyItem = CompanyItem(velveRexFragment.navArgs.company)
                    velveRexFragment.similarVacancyAdapterItem = companyItem
                    // Index 0 puts the header ahead of the paging group added in the fragment's
                    // init block.
                    velveRexFragment.adapter.add(0, companyItem)
                }

                VacancyItemCompact(
                    it,
                    VacancySettings(
                        screenId = "similar_company_vacancies"
                    ),
                    VelveRexClickAction(
                        fragment = velveRexFragment,
                        vacancy = it
                    )
                ).also { vacancyItem ->
                    vacancyItem.scope.linkTo(velveRexFragment.scope)
                }
            }
        )

        receiver.pagingDiffer.submitData(
            lifecycle = lifecycle,
            pagingData = data
        )
    }
}
