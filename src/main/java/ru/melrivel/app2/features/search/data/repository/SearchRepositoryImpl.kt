/*
 * Builds vacancy search, count, map and suggestion requests, wraps each in a BaseRequest and sends
 * it through the vacancy search API, then maps the reply with a mapping function. Filters are
 * converted with toApiV5SearchFilter before sending. The SearchRepository methods either delegate
 * to the SearchFilterApi ones or send the same requests with other arguments.
 */
package ru.melrivel.app2.features.search.data.repository

import app.career.SearchFilterApi
import ru.melrivel.app2.features.search.domain.repository.SearchRepository
import app.network.api.VacancySearchApi
import ru.melrivel.app2.shared.cache.vacancy.favorite.VacancyFavoriteCache
import io.reactivex.Single

import ru.melrivel.app2.components.models.search.SearchResponseDataModel
import ru.melrivel.app2.components.models.search.SearchSuggestResponse
import ru.melrivel.app2.shared.mapper.searchfilter.toApiV5SearchFilter

import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.network.apimodel.v5.BaseRequest
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchRequest
import ru.melrivel.app2.components.network.apimodel.v5.suggest.ApiV5SearchSuggestRequest

class SearchRepositoryImpl(
    private val api: VacancySearchApi,
    private val mapper: VacancyFavoriteCache
) : SearchFilterApi, SearchRepository {

    /**
     * Requests one page, with limit and offset passed straight into the request. Every element of
     * fields must be a String, because the cast throws otherwise.
     */
    override fun search(
        filter: SearchFilter,
        fields: List<*>,
        limit: Int,
        offset: Int,
        withSimilar: Boolean
    ): Single<SearchResponseDataModel> {
        val v5Filter = filter.toApiV5SearchFilter()
        val request = ApiV5SearchRequest(
            filter = v5Filter,
            fields = fields.map { it as String },
            limit = limit,
            offset = offset,
        )
        val outerRequest = BaseRequest(request)
        // The favorite cache is handed to SearchV5VacancyFunction, which maps the raw reply into
        // the response model.
        return api.searchVacanciesWithSimilar(outerRequest).map(
            SearchV5VacancyFunction(mapper)
        )
    }

    override fun loadSuggestions(
        regionId: Int?,
        query: String?
    ): Single<SearchSuggestResponse> {
        // The first argument is fixed at 20 here, while searchSuggest passes the caller's type in
        // that place. A null query or region is passed on as it is.
        val request = ApiV5SearchSuggestRequest(20, query = query, regionId = regionId)
        val requestOuter = BaseRequest(request)
        return api.suggestVacancySearch(requestOuter).map(SearchSuggestFunction)
    }

    override fun countResults(
        filter: SearchFilter?,
        fields: List<*>
    ): Single<Int> {
        // A null filter is allowed and sends a request with no filter. The count is whatever
        // SearchVacancyOnMapFunction yields from a single page of at most 2000 results, starting
        // at offset 0.
        val v5Filter = filter?.toApiV5SearchFilter()
        val request = ApiV5SearchRequest(
            filter = v5Filter,
            fields = fields.map { it as String },
            limit = 2000,
            offset = 0,
        )
        val outerRequest = BaseRequest(request)
        return api.searchVacanciesWithSimilar(outerRequest).map(
            SearchVacancyOnMapFunction
        )
    }

    // SearchRepository, what the search use cases call: the same requests as above.
    override fun searchSuggest(type: Int, query: String?, regionId: Int?): Single<SearchSuggestResponse> =
        api.suggestVacancySearch(BaseRequest(ApiV5SearchSuggestRequest(type, query = query, regionId = regionId)))
            .map(SearchSuggestFunction)

    override fun searchVacancy(
        filter: SearchFilter,
        ids: List<String>,
        page: Int,
        perPage: Int,
        withSimilar: Boolean,
    ): Single<SearchResponseDataModel> = search(filter, ids, page, perPage, withSimilar)

    /**
     * The map gets one page of up to 2000 vacancies, as countResults counts them.
     */
    override fun searchVacancyOnMap(filter: SearchFilter, ids: List<String>): Single<SearchResponseDataModel> =
        api.searchVacanciesWithSimilar(
            BaseRequest(ApiV5SearchRequest(filter = filter.toApiV5SearchFilter(), fields = ids, limit = 2000, offset = 0))
        ).map(SearchV5VacancyFunction(mapper))

}
