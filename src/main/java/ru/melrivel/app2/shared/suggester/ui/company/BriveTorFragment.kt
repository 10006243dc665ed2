package ru.melrivel.app2.shared.suggester.ui.company

import android.os.Bundle
import android.view.View
import app.ui.suggest.BriveTorListener
import ru.melrivel.app2.components.models.suggester.CompanySuggester
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragment
import search.SuggestResult
import suggest2.SuggestSkillItem

abstract class BriveTorFragment<VM : BriveTorListener> :
    SingleChooseSuggestFragment<CompanySuggester, VM>() {

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tilEditText.hint = getString(R.string.search_company_hint)
        binding.etText.hint = ""
    }

    /**
     * The click goes straight to the delegate's `onSuggestItemClick`. No `select` or
     * `onItemSelected` happens here, and empty input follows the base default.
     */
    final override fun createSuggestItem(data: SuggestResult<CompanySuggester>) =
        SuggestSkillItem(
            itemViewType = 1,
            clickListener = getSuggestDelegate()::onSuggestItemClick,
            suggest = data
        )
}
