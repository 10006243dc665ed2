/*
 * Single-choice row that shows a profession's name capitalized with the project's capitalize
 * extension, or an empty string when the name is null. The DataProfessionSuggest is passed to
 * onItemSelect when its text is tapped.
 */
package ru.melrivel.app2.shared.suggester.ui.items

import ru.melrivel.app2.components.extensions.capitalize
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

internal class ProfessionSuggestItem(
    suggestResult: SuggestResult<DataProfessionSuggest>,
    onItemSelect: (DataProfessionSuggest) -> Unit
) : SingleChooseSuggestItem<DataProfessionSuggest>(
    suggestResult, onItemSelect
) {
    override val suggestText: String
        get() = professionName

    private val professionName: String =
        suggestResult.data.name?.capitalize() ?: ""
}
