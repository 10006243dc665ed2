/*
 * Exposes paged responds as a Flowable of PagingData by delegating straight to the pagination
 * repository, passing the nullable type filter through unchanged.
 */
package ru.melrivel.app2.shared.usecase.responds

import androidx.paging.PagingData
import io.reactivex.Flowable
import ru.melrivel.app2.components.models.response.DataRespond
import ru.melrivel.app2.shared.repository.responds.RespondsPaginationRepository

class RespondsPaginationUseCase(
    private val repository: RespondsPaginationRepository
) {

    fun getResponds(type: Int?): Flowable<PagingData<DataRespond>> =
        repository.getResponds(type)

}
