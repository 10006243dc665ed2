package ru.melrivel.app2.shared.suggester.presentation.company

import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.presentation.singlechoose.SingleChooseSuggestFragmentViewModel

/**
 * Single-choice suggest of companies.
 */
interface BriveTorFragmentViewModel : SingleChooseSuggestFragmentViewModel<CompanySuggester> {

    /** Text the input starts with. */
    val initialSuggestText: String?

    fun onSuggestItemClick(data: CompanySuggester)
}
