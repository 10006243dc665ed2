/*
 * Base view model for picking one country from suggestions: the inherited searchItems asks for 20
 * matches to the typed text, and this class hands that request to GetCountriesUseCase, which
 * returns DataDictionaryCountry items.
 */
package ru.melrivel.app2.shared.suggester.presentation.country

import io.reactivex.Single
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.shared.suggester.presentation.singlechoose.SingleChooseSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.usecase.country.GetCountriesUseCase

abstract class BaseCountrySuggestFragmentViewModelImpl(
    private val getCountriesUseCase: GetCountriesUseCase
) : BaseCountrySuggestFragmentViewModel,
    SingleChooseSuggestFragmentViewModelImpl<DataDictionaryCountry>() {
    // The screen opens with the text it was given (the base seeds its field from initialQuery)
    override val initialQuery: String get() = initialSuggestText.orEmpty()

    override fun suggestSingleRequest(
        query: String,
        count: Int
    ): Single<List<DataDictionaryCountry>> {
        // Query and count are forwarded unchanged, and any error from the use case reaches the
        // caller through the returned Single.
        return getCountriesUseCase.invoke(query, count)
    }

}
