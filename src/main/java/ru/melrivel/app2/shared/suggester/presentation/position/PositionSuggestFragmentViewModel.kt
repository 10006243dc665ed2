package ru.melrivel.app2.shared.suggester.presentation.position

import ru.melrivel.app2.components.models.profession.DataProfessionSuggest
import ru.melrivel.app2.shared.suggester.presentation.singlechoose.SingleChooseSuggestFragmentViewModel

/**
 * Single-choice suggest of positions (professions).
 */
interface PositionSuggestFragmentViewModel : SingleChooseSuggestFragmentViewModel<DataProfessionSuggest> {

    /** Text the input starts with. */
    val initialSuggestText: String?

    /** The typed text is confirmed (the keyboard's done action). */
    fun onDoneClick(text: String?)

    fun onSuggestItemClick(data: DataProfessionSuggest)
}
