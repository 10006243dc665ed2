/*
 * Paging country picker for the resume flow: each suggestion becomes a SuggestCountryItem whose
 * click both selects the item in the view model and returns the country as a fragment result. The
 * view model, built lazily by Koin from the navigation arguments, also serves as the navigation
 * delegate.
 */
package ru.melrivel.app2.shared.suggester.ui.country

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import app.service.ExtendedServiceContract
import app.service.ExtendedServiceViewModel
import navargs.SuggestArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import results.sendResult
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragmentV2
import search.SuggestResult
import suggest2.SuggestCountryItem
import navigation.Navigable

class ResumeCountrySuggestFragment : SingleChoosePagingSuggestFragmentV2<DataDictionaryCountry>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getSuggestDelegate(): Navigable = viewModel

    /**
     * On a click, viewModel.select runs first, and then the bundle carries this row's country,
     * data.data, under the key country.
     */
    override fun createSuggestItem(data: SuggestResult<DataDictionaryCountry>): SuggestCountryItem {
        return SuggestCountryItem(
            itemViewType = 1,
            clickListener = { item ->
                viewModel.select(item)
                sendResult(
                    bundleOf("country" to data.data),
                    this,
                    "ResumeCountrySuggestFragment",
                )
            },
            suggest = data
        )
    }

    /**
     * Both delegates are lazy, so declaring them after the methods that use them does not matter,
     * because they resolve on first access.
     */
    private val args: SuggestArgs by navArgs()
    private val viewModel: ExtendedServiceContract by viewModel<ExtendedServiceViewModel> {
        parametersOf(args.params)
    }
}
