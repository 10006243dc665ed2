/*
 * Binds a cache of VacancyVisit values keyed by Int to the shared vacancy repository base,
 * declaring no members of its own.
 */
package ru.melrivel.app2.shared.cache.vacancy.visited.repository

import ru.melrivel.app2.components.cache.Cache
import ru.melrivel.app2.shared.cache.vacancy.VacancyCacheRepositoryImpl
import ru.melrivel.app2.shared.database.entitiy.VacancyVisit

class VacancyVisitedCacheRepositoryImpl(vacancyVisitedCache: Cache<Int, VacancyVisit>) :
    VacancyCacheRepositoryImpl<Int, VacancyVisit>(vacancyVisitedCache),
    VacancyVisitedCacheRepository
