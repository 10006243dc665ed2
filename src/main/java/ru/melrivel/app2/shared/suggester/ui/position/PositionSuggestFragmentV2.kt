/*
 * Gives the same profession suggest behaviour as PositionSuggestFragment, but on
 * SingleChooseSuggestFragmentV2. Search is on, results become ProfessionSuggestItem rows, and
 * keyboard-confirmed text is passed to the view model's onDoneClick. The concrete view model type
 * is left to subclasses.
 */
package ru.melrivel.app2.shared.suggester.ui.position

import ru.melrivel.app2.shared.suggester.ui.items.ProfessionSuggestItem
import com.xwray.groupie.Item
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest as ProfessionSuggest
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragmentV2
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModel

abstract class PositionSuggestFragmentV2<VM : PositionSuggestFragmentViewModel> :
    SingleChooseSuggestFragmentV2<ProfessionSuggest, VM>() {
    override fun isSearchEnabled(): Boolean = true

    override fun createSuggestItem(data: SuggestResult<ProfessionSuggest>): Item<*> {
        return ProfessionSuggestItem(
            data,
            { item: ProfessionSuggest ->
                onSuggestSelected(item)
                viewModel.onSuggestItemClick(item)
            }
        )
    }

    /** The keyboard's done action confirms the typed text (the view model's onDoneClick). */
    override fun onSuggestText(text: String?) = viewModel.onDoneClick(text)
}
