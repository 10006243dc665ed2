package ru.melrivel.app2.features.resume.createbysteps.ui.suggester.citizenship

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.dictionary.CountryDataHandler
import app.list.ListItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.ui.suggester.base.CreateResumeSingleChoosePagingSuggestFragment
import search.SuggestResult
import suggest2.SuggestCountryItem

class CreateResumeCitizenshipSuggesterFragment :
    CreateResumeSingleChoosePagingSuggestFragment<DataDictionaryCountry, CountryDataHandler>() {

    private val args by navArgs<CitizenshipSuggesterFragmentArgs>()

    /**
     * The query array is spread into separate injection parameters, so its element count and order
     * must match what the view model definition expects.
     */
    override val viewModel: CountryDataHandler by viewModel {
        parametersOf(*args.query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setTitle(R.string.resume_field_citizen_title)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            etSuggestInput.hint = getString(R.string.resume_field_citizen_hint)
        }
    }

    /**
     * Overridden to do nothing because the title and back icon are set in onViewCreated instead of
     * the base setup.
     */
    override fun setupToolbar() = Unit

    override fun createSuggestRowItem(data: SuggestResult<DataDictionaryCountry>): ListItem<*> {
        // The click goes back first and then posts the result under this class's simple name;
        // listeners must use the same key and read "citizenship".
        return SuggestCountryItem(
            viewType = 1,
            onItemClick = {
                viewModel.router.back()
                setFragmentResult(
                    CreateResumeCitizenshipSuggesterFragment::class.java.simpleName,
                    bundleOf("citizenship" to data.data)
                )
            },
            item = data
        )
    }
}
