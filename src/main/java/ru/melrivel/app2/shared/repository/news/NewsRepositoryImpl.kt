/*
 * Loads in-app news from the API and turns each item into a StringQuad, sending a fixed app
 * version string with the request.
 */
package ru.melrivel.app2.shared.repository.news

import app.network.api.ApiV4Service
import common.model.StringQuad
import news.NewsRepository
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4AppNewsRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4AppNewsResponse

internal class NewsRepositoryImpl(
    private val api: ApiV4Service
) : NewsRepository {
    override suspend fun getNews(): List<StringQuad> {
        return api.getAppNews(
            ApiV4BaseRequest(
                ApiV4AppNewsRequest(currentVersion = "5.98.1")
            )
        ).let { response ->
            (response.response as ApiV4AppNewsResponse).news
        }.orEmpty().map {
            // title, description, button title, android url
            StringQuad(
                it.title,
                it.description,
                it.buttonTitle,
                it.url
            )
        }
    }
}
