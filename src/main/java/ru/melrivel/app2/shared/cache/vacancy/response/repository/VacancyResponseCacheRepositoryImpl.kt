/*
 * Binds a cache of DataSearchResponse values keyed by Int to the shared vacancy cache repository
 * base, adding no members of its own.
 */
package ru.melrivel.app2.shared.cache.vacancy.response.repository

import ru.melrivel.app2.components.cache.Cache
import ru.melrivel.app2.components.models.search.DataSearchResponse
import ru.melrivel.app2.shared.cache.vacancy.VacancyCacheRepositoryImpl

class VacancyResponseCacheRepositoryImpl(
    vacancyResponseCache: Cache<Int, DataSearchResponse>
) : VacancyCacheRepositoryImpl<Int, DataSearchResponse>(vacancyResponseCache),
    VacancyResponseCacheRepository
