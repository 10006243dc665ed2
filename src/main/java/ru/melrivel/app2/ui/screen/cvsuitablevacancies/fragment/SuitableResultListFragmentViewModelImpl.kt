/*
 * Gives the base snippet list view model a paging source for the vacancies that match one resume.
 */
package ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment

import ru.melrivel.app2.shared.pagination.data.datasource.VacanciesByResumeStatisticFilterPagingSource
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModelImpl
import pagination.NotificationSettings
import ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment.SuitableResultListFragmentViewModel

class SuitableResultListFragmentViewModelImpl(
    id: Int,
    repository: NotificationSettings
) : BaseSnippetListFragmentViewModelImpl(), SuitableResultListFragmentViewModel {

    /**
     * The lambda captures id and repository, so every call creates a new source for the same
     * resume through createResumeStatisticSource.
     */
    override val pagingSourceFactory: () -> VacanciesByResumeStatisticFilterPagingSource =
        { repository.createResumeStatisticSource(id) }
}
