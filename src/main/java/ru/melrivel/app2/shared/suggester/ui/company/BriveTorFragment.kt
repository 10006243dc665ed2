/*
 * Company search base that sets the input hints and builds BriveTorItem rows wired straight to the
 * view model.
 */
package ru.melrivel.app2.shared.suggester.ui.company

import android.os.Bundle
import android.view.View
import ru.melrivel.app2.R
import com.xwray.groupie.Item
import ru.melrivel.app2.shared.suggester.presentation.company.BriveTorFragmentViewModel
import ru.melrivel.app2.shared.suggester.ui.items.BriveTorItem
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

abstract class BriveTorFragment<VM : BriveTorFragmentViewModel> :
    SingleChooseSuggestFragment<CompanySuggester, VM>() {

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set after super.onViewCreated, so it overrides any earlier hint.
        binding.tilSuggestInput.hint = getString(R.string.search_company_hint)
        binding.etSuggestInput.hint = ""
    }

    /**
     * The item gets the view model's onSuggestItemClick as its callback, so unlike the other
     * company bases, a click runs no onSuggestSelected call.
     */
    final override fun createSuggestItem(data: SuggestResult<CompanySuggester>): Item<*> =
        BriveTorItem(data, viewModel::onSuggestItemClick)
}
