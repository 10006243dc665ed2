/*
 * A company-name suggestion screen on top of the shared suggest fragment base: it supplies title
 * and hint resources, a lazily resolved view model, and list items whose taps go to
 * onSuggestionItemClicked. Picking a suggestion and submitting typed text both run the base
 * handling first and then pop back one screen.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_company

import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.item.ItemCompanySuggestion

class SuggestCvExperienceCompanyFragment : SuggestBaseFragment<String>() {

  override val titleResId: Int = R.string.company_name
  override val searchFieldHintResId = R.string.company_name

  override val viewModel: SuggestCvExperienceCompanyFragmentViewModel by lazy {
    getViewModel<SuggestCvExperienceCompanyFragmentViewModelImpl>()
  }

  override fun createItem(data: String): BaseListItem =
    ItemCompanySuggestion(data, ::onSuggestionItemClicked)

  override fun onSuggestionItemClicked(data: String) {
    super.onSuggestionItemClicked(data)
    // The safe call skips navigation when no controller is available.
    navController?.navigateUp()
  }

  override fun onSearchTextSubmitted(text: String?) {
    super.onSearchTextSubmitted(text)
    navController?.navigateUp()
  }
}
