package news

import common.model.StringQuad

/**
 * News items. ru.melrivel.app2.shared.repository.news.NewsRepositoryImpl is the implementation.
 */
interface NewsRepository {

    suspend fun getNews(): List<StringQuad>
}
