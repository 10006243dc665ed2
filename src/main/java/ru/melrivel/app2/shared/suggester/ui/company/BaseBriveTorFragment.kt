/*
 * Base for single-choice company search screens: it sets the input hints and turns each suggestion
 * into a BriveTorItem whose click goes first to onSuggestSelected, then to the view model's
 * onSuggestItemClick. Both overrides are final, so subclasses only choose the view model type.
 */
package ru.melrivel.app2.shared.suggester.ui.company

import android.os.Bundle
import android.view.View
import ru.melrivel.app2.shared.suggester.presentation.company.BriveTorFragmentViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.BriveTorItem

abstract class BaseBriveTorFragment<VM : BriveTorFragmentViewModel> :
    SingleChooseSuggestFragment<CompanySuggester, VM>() {

    private val allowEmpty = true

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, so these values replace any hints the base set, and
        // only the outer input keeps hint text.
        binding.tilSuggestInput.hint = getString(R.string.search_company_hint)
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
     * Always returns true, because allowEmpty is a fixed private value.
     */
    fun isEmptyAllowed(): Boolean = allowEmpty
}
