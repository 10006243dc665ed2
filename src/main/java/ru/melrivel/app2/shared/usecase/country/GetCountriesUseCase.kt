/*
 * Searches countries by query through DictionaryRepository and converts each result with
 * toDataModel, keeping the order; an empty result stays an empty list.
 */
package ru.melrivel.app2.shared.usecase.country

import io.reactivex.Single
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.shared.repository.dictionary.DictionaryRepository
import ru.melrivel.app2.shared.mapper.dictionary.toDataModel

class GetCountriesUseCase(
    private val dictionaryRepository: DictionaryRepository
) {
    /**
     * Not marked operator, so callers must write invoke(...) explicitly rather than call the
     * instance directly.
     */
    fun invoke(
        query: String,
        limit: Int
    ): Single<List<DataDictionaryCountry>> =
        dictionaryRepository.searchCountries(query, limit)
            .map { countries -> countries.map { it.toDataModel() } }
}
