/*
 * Profile-flow country picker that returns the chosen country as a fragment result and drives
 * navigation through its Koin view model.
 */
package ru.melrivel.app2.shared.suggester.ui.country

import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import app.service.ExtendedServiceContract
import app.service.ExtendedServiceViewModel
import navargs.SuggestArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import results.sendResult
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import navigation.Navigable

class ProfileCountrySuggestFragment : BaseCountrySuggestFragment<ExtendedServiceContract>() {

    override fun onSelectedItem(item: DataDictionaryCountry) {
        // The result uses the key country and is tagged with this class name.
        sendResult(
            bundleOf("country" to item),
            this,
            "ProfileCountrySuggestFragment",
        )
    }

    override fun getSuggestDelegate(): Navigable = viewModel

    private val args: SuggestArgs by navArgs()
    /**
     * This is lazy: it is built as ExtendedServiceViewModel from args.params on first use and is
     * then seen only through its contract.
     */
    private val viewModel: ExtendedServiceContract by viewModel<ExtendedServiceViewModel> {
        parametersOf(args.params)
    }
}
