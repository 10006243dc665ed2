/*
 * Reduces a map search reply to the size of its vacancies list, for use in an RxJava map step;
 * velveRex entries are not counted.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.apimodel.v5.BaseResponse
import ru.melrivel.app2.components.network.apimodel.v5.search.ApiV5SearchResponse

/**
 * Counts the vacancies a map search returned.
 */
object SearchVacancyOnMapFunction : Function<BaseResponse<ApiV5SearchResponse>, Int> {

    override fun apply(t: BaseResponse<ApiV5SearchResponse>): Int = t.response.vacancies.size
}
