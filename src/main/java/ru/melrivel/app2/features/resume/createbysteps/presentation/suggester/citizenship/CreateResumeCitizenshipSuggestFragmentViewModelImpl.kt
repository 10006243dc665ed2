package ru.melrivel.app2.features.resume.createbysteps.presentation.suggester.citizenship

import androidx.paging.PagingSource
import app.suggester.base.BaseSubwayPagingViewModel
import io.reactivex.Single
import router.CreateResumeFlowRouterInput
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.shared.pagination.data.datasource.LimitOffsetRxPagingSource
import ru.melrivel.app2.shared.pagination.models.PagingResponse
import ru.melrivel.app2.shared.usecase.country.GetCountriesUseCase

/**
 * View model of the create-by-steps citizenship suggester: the countries of the dictionary whose
 * names match the typed text, page by page; [router] closes the screen on a pick.
 */
class CreateResumeCitizenshipSuggestFragmentViewModelImpl(
    initialQuery: String?,
    private val getCountriesUseCase: GetCountriesUseCase,
    val router: CreateResumeFlowRouterInput,
) : BaseSubwayPagingViewModel<DataDictionaryCountry>() {

    override val initialQuery = initialQuery.orEmpty()

    override fun createPagingSource(query: String): PagingSource<Int, DataDictionaryCountry> =
        object : LimitOffsetRxPagingSource<DataDictionaryCountry>() {
            // The dictionary search answers the first offset + limit matches; the page is their tail.
            override fun loadSingle(offset: Int, limit: Int): Single<PagingResponse<DataDictionaryCountry>> =
                getCountriesUseCase.invoke(query, offset + limit).map { PagingResponse(it.drop(offset), null) }
        }
}
