package ru.melrivel.app2.features.search.data.repository

import app.career.SearchFilterApi
import app.network.api.VacancySearchApi
import favorites.FavoriteVacancyStorage
import io.reactivex.Single

import com.google.android.gms.internal.measurement.X_2

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.ApiV5SearchSuggestRequest

class SearchRepositoryImpl(
    private val api: VacancySearchApi,
    private val mapper: FavoriteVacancyStorage
) : SearchFilterApi {

    override fun searchV5Vacancy(
        filter: SearchFilter,
        fields: List<String>,
        limit: Int,
        offset: Int,
        withSimilar: Boolean
    ): Single<ResultData<VacanciesSearchResultWithSimilar>> {
        // The app filter is converted to the v5 form before it goes into the request.
        val v5Filter = X_2.X(filter)
        val request = ApiV5SearchRequest(
            searchFilter = v5Filter,
            fields = fields,
            limit = limit,
            offset = offset,
            withSimilar = withSimilar
        )
        val outerRequest = BaseRequest(request)
        // Results are mapped through the favourites storage, so each vacancy can carry its
        // favourite state.
        return api.searchVacanciesWithSimilar(outerRequest).map(
            SearchV5VacancyFunction(mapper)
        )
    }

    override fun searchSuggest(
        regionId: Int?,
        query: String?
    ): Single<List<SuggestionData>> {
        // At most 20 suggestions are requested; a null region or query is passed through
        // unchanged.
        val request = ApiV5SearchSuggestRequest(20, query = query, region_id = regionId)
        val requestOuter = BaseRequest(request)
        return api.suggestVacancySearch(requestOuter).map(SearchSuggestFunction)
    }

    /**
     * Only one request of up to 2000 vacancies, from offset 0, is sent, so results past that are
     * not counted.
     */
    override fun searchVacancyOnMap(
        filter: SearchFilter?,
        fields: List<String>
    ): Single<Int> {
        val v5Filter = X_2.X(filter)
        val request = ApiV5SearchRequest(
            searchFilter = v5Filter,
            fields = fields,
            limit = 2000,
            offset = 0,
            withSimilar = false
        )
        val outerRequest = BaseRequest(request)
        return api.searchVacanciesWithSimilar(outerRequest).map(
            SearchVacancyOnMapFunction
        )
    }

}
