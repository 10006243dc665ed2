/*
 * Exposes a paged stream of responds as an RxJava Flowable. A Pager with fixed sizes calls the
 * factory for a fresh RespondsPagingSource, given the filter and the v4 service, whenever it needs
 * a new source.
 */
package ru.melrivel.app2.shared.repository.responds

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable
import io.reactivex.Flowable
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.shared.pagination.data.datasource.RespondsPagingSource

class RespondsPaginationRepositoryImpl(
    private val apiV4CloudService: ApiV4CloudService
) : RespondsPaginationRepository {

    override fun getResponds(filter: Int?): Flowable<PagingData<DataRespond>> {
        return Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = INITIAL_LOAD_SIZE
            ),
            pagingSourceFactory = { RespondsPagingSource(filter, apiV4CloudService) }
        ).flowable
    }

    /**
     * The first load asks for 20 items, twice the 10-item page. Placeholders are off, so the list
     * holds only loaded items.
     */
    companion object {
        private const val PAGE_SIZE = 10
        private const val INITIAL_LOAD_SIZE = 20
    }
}
