package ru.melrivel.app2.shared.suggester.ui.company

import android.os.Bundle
import android.view.View
import app.ui.suggest.BriveTorSource
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragmentV2
import search.SuggestResult
import suggest2.SuggestSkillItem

abstract class BaseBriveTorFragmentV2<VM : BriveTorSource> :
    SingleChooseSuggestFragmentV2<CompanySuggester, VM>() {

    private val allowEmpty = true

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the field hint is cleared. Unlike the non-V2 fragment, no company hint is set here.
        binding.etSearch.hint = ""
    }

    /**
     * Runs `select` before `onItemSelected`, the same order as in the non-V2 fragment.
     */
    final override fun createSuggestItem(data: SuggestResult<CompanySuggester>) =
        SuggestSkillItem(
            itemViewType = 1,
            clickListener = { item ->
                getSuggestDelegate().select(item)
                onItemSelected(item)
            },
            suggest = data
        )

    /**
     * Always true, with no way for subclasses to change it.
     */
    final override fun isEmptyAllowed(): Boolean = allowEmpty
}
