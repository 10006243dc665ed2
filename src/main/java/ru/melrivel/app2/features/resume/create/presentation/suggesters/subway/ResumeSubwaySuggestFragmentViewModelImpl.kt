/*
 * Supplies subway station suggestions limited to the one region given at construction. The parent
 * asks for pages, and each request passes the query, that region id and the page number to the use
 * case. A null starting text becomes empty. Choosing a station only navigates up and does not pass
 * the station on.
 */
package ru.melrivel.app2.features.resume.create.presentation.suggesters.subway

import io.reactivex.Single
import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.features.search.presentation.suggest.singlechoose.SingleChooseSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetSubwaySuggestUseCase

internal class ResumeSubwaySuggestFragmentViewModelImpl(
    initialSuggestText: String?,
    private val regionId: Int,
    private val suggestUseCase: GetSubwaySuggestUseCase,
    private val resumeCoordinator: CreateResumeCoordinator
) : SingleChooseSuggestFragmentViewModelImpl<SubwayStation>(),
    ResumeSubwaySuggestFragmentViewModel {

    override val initialSuggestText: String = initialSuggestText.orEmpty()

    override fun onSuggestItemClick(data: SubwayStation) {
        resumeCoordinator.navigateUp()
    }

    override fun suggestSingleRequest(text: String, page: Int): Single<List<SubwayStation>> =
        suggestUseCase(text, regionId, page)
}
