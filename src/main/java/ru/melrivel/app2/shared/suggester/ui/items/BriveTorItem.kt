/*
 * Single-choice row that shows a company's name and passes the CompanySuggester to onItemSelect
 * when its text is tapped.
 */
package ru.melrivel.app2.shared.suggester.ui.items

import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

internal class BriveTorItem(
    suggestResult: SuggestResult<CompanySuggester>,
    onItemSelect: (CompanySuggester) -> Unit
) : SingleChooseSuggestItem<CompanySuggester>(
    suggestResult,
    onItemSelect
) {
    override val suggestText: String
        get() = companyName

    /**
     * Declared after the getter but read only at bind, by which time construction has set it.
     */
    private val companyName = suggestResult.data.name
}
