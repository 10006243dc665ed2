package ru.melrivel.app2.shared.suggester.presentation.country

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.shared.suggester.presentation.singlechoose.SingleChooseSuggestFragmentViewModel

/**
 * Single-choice suggest of countries.
 */
interface BaseCountrySuggestFragmentViewModel : SingleChooseSuggestFragmentViewModel<DataDictionaryCountry> {

    /** Text the input starts with. */
    val initialSuggestText: String?

    fun onSuggestItemClick(data: DataDictionaryCountry)
}
