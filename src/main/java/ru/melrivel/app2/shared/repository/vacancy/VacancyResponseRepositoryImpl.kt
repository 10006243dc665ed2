/*
 * Holds an in-memory map from id to search response in a BehaviorSubject, so a new subscriber gets
 * the current map at once. Adding copies the map and emits the copy, overwriting any entry with
 * the same id; clearing emits an empty map.
 */
package ru.melrivel.app2.shared.repository.vacancy

import io.reactivex.subjects.BehaviorSubject

import ru.melrivel.app2.components.models.search.DataSearchResponse

class VacancyResponseRepositoryImpl: VacancyResponseRepository {

    private val responseSubject = BehaviorSubject.createDefault(mapOf<Int, DataSearchResponse>())

    override fun addVacancyResponse(id: Int, response: DataSearchResponse) {
        val data = responseSubject.value?.toMutableMap() ?: mutableMapOf()
        data.put(id, response)
        responseSubject.onNext(data)
    }

    override fun getVacancyResponseListObservable(): BehaviorSubject<Map<Int, DataSearchResponse>> {
        return responseSubject
    }

    override fun clearResponse() {
        responseSubject.onNext(mapOf())
    }
}
