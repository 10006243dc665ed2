/*
 * Saves search filters as JSON rows in the database history table and streams them back as
 * SearchFilter objects. A save serializes the whole filter with this repository's Gson and stores
 * the resume id as userId. The subscription parses every row again each time the DAO emits.
 */
package ru.melrivel.app2.features.search.data.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Completable
import io.reactivex.Flowable
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.searchfilter.filterresponse.Sort
import ru.melrivel.app2.features.search.domain.repository.NewSearchHistoryRepository
import ru.melrivel.app2.shared.database.AppDatabase
import ru.melrivel.app2.shared.database.entitiy.SearchFilterEntity

class NewSearchHistoryRepositoryImpl(
    private val database: AppDatabase
) : NewSearchHistoryRepository {

    /**
     * One Gson instance writes and reads history; its Sort adapter is used when the sort field is
     * parsed back.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Sort::class.java, SortDeserializer())
        .create()

    override fun insertSearchHistory(searchFilter: SearchFilter, resumeId: Int?): Completable =
        database.searchHistoryDao()
            .insert(
                SearchFilterEntity(
                    userId = resumeId,
                    filter = gson.toJson(searchFilter)
                )
            )

    override fun subscribeOnSearchHistory(): Flowable<List<SearchFilter>> =
        database.searchHistoryDao()
            .subscribeOnFilterHistory()
            .map {
                // Rows keep the DAO's order. A row whose JSON cannot be parsed throws inside map
                // and ends the stream with an error.
                it.map { entity ->
                    gson.fromJson(
                        entity.filter,
                        SearchFilter::class.java
                    )
                }
            }
}
