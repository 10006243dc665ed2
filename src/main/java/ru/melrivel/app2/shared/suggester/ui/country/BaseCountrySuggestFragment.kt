/*
 * Base for single-choice country search screens: it labels the input with the country hint and
 * builds a CountrySuggestItem for each result, routing clicks through the onSelectedItem hook and
 * the view model. Subclasses pick the view model and may override the hook, and onViewCreated
 * stays open.
 */
package ru.melrivel.app2.shared.suggester.ui.country

import android.os.Bundle
import android.view.View
import ru.melrivel.app2.shared.suggester.presentation.country.BaseCountrySuggestFragmentViewModel
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChooseSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.CountrySuggestItem

abstract class BaseCountrySuggestFragment<VM : BaseCountrySuggestFragmentViewModel> :
    SingleChooseSuggestFragment<DataDictionaryCountry, VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tilSuggestInput.hint = getString(ru.melrivel.app2.R.string.profile_field_country_hint)
        binding.etSuggestInput.hint = ""
    }

    /** Called with the chosen country before the view model hears of it. */
    protected open fun onSelectedItem(item: DataDictionaryCountry) = Unit

    /**
     * The hook gets data.data captured from this row's result, while the view model gets the item
     * the row passes back. The method is final, so this order is the same for every subclass.
     */
    final override fun createSuggestItem(data: SuggestResult<DataDictionaryCountry>): com.xwray.groupie.Item<*> =
        CountrySuggestItem(
            onItemSelect = { item ->
                onSelectedItem(data.data)
                viewModel.onSuggestItemClick(item)
            },
            suggestResult = data
        )
}
