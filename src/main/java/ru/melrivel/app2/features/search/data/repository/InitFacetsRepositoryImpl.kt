/*
 * Returns the data source's facet loading as a Completable, with no caching or retry added here.
 */
package ru.melrivel.app2.features.search.data.repository

import io.reactivex.Completable
import ru.melrivel.app2.features.search.data.datasource.FacetsDataSource
import ru.melrivel.app2.features.search.domain.repository.InitFacetsRepository

class InitFacetsRepositoryImpl(private val facetsDataSource: FacetsDataSource) : InitFacetsRepository {
    override fun initFacets(): Completable {
        return facetsDataSource.loadFacets()
    }
}
