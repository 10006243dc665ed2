/*
 * Supplies the profession-specific parts of a single-choice suggest screen. Search is switched on,
 * and each suggest result is shown as a ProfessionSuggestItem. Text confirmed from the keyboard
 * goes straight to the view model's onDoneClick. Subclasses choose the concrete view model.
 */
package ru.melrivel.app2.shared.suggester.ui.position

import ru.melrivel.app2.shared.suggester.ui.items.ProfessionSuggestItem
import com.xwray.groupie.Item
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest as ProfessionSuggest
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.presentation.position.PositionSuggestFragmentViewModel

abstract class PositionSuggestFragment<VM : PositionSuggestFragmentViewModel> : SingleChooseSuggestFragment<ProfessionSuggest, VM>() {
    override fun isSearchEnabled(): Boolean = true

    override fun createSuggestItem(data: SuggestResult<ProfessionSuggest>): Item<*> {
        // A tap first runs the fragment's own onSuggestSelected, then reports the same profession
        // to the view model.
        return ProfessionSuggestItem(data, { item: ProfessionSuggest ->
            onSuggestSelected(item)
            viewModel.onSuggestItemClick(item)
        })
    }

    /** The keyboard's done action confirms the typed text (the view model's onDoneClick). */
    override fun onSuggestText(text: String?) = viewModel.onDoneClick(text)
}
