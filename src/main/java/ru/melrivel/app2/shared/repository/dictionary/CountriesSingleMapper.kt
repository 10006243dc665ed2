/*
 * Wraps a country list in a Single that, when subscribed, stores it as the cached countries of
 * CountriesRepositoryImpl and emits it unchanged.
 */
package ru.melrivel.app2.shared.repository.dictionary

import io.reactivex.Single
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry

class CountriesSingleMapper(private val source: CountriesRepositoryImpl) {
    operator fun invoke(input: List<DataDictionaryCountry>): Single<List<DataDictionaryCountry>> {
        return Single.fromCallable {
            source.cachedCountries = input
            input
        }
    }
}
