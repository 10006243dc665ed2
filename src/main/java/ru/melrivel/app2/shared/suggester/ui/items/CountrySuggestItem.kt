/*
 * Single-choice row that shows a country's name, read once at construction, and passes the
 * DataDictionaryCountry to onItemSelect when its text is tapped.
 */
package ru.melrivel.app2.shared.suggester.ui.items

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

internal class CountrySuggestItem(
    suggestResult: SuggestResult<DataDictionaryCountry>,
    onItemSelect: (DataDictionaryCountry) -> Unit
) : SingleChooseSuggestItem<DataDictionaryCountry>(
    suggestResult,
    onItemSelect
) {
    override val suggestText: String
        get() = countryName

    private val countryName = suggestResult.data.name
}
