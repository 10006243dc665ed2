/*
 * Works like the non-V2 company base but is built on SingleChooseSuggestFragmentV2. Each
 * BriveTorItem click calls onSuggestSelected before the view model's onSuggestItemClick, and both
 * overrides are final.
 */
package ru.melrivel.app2.shared.suggester.ui.company

import android.os.Bundle
import android.view.View
import ru.melrivel.app2.shared.suggester.presentation.company.BriveTorFragmentViewModel
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragmentV2
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.BriveTorItem

abstract class BaseBriveTorFragmentV2<VM : BriveTorFragmentViewModel> :
    SingleChooseSuggestFragmentV2<CompanySuggester, VM>() {

    private val allowEmpty = true

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so any hint the base put on the inner field is
        // cleared, and no outer hint is set here.
        binding.etSuggestInput.hint = ""
    }

    final override fun createSuggestItem(data: SuggestResult<CompanySuggester>): com.xwray.groupie.Item<*> =
        BriveTorItem(
            onItemSelect = { item ->
                onSuggestSelected(item)
                viewModel.onSuggestItemClick(item)
            },
            suggestResult = data
        )

    /**
     * Always returns true, because allowEmpty is never reassigned.
     */
    fun isEmptyAllowed(): Boolean = allowEmpty
}
