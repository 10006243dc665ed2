/*
 * Lets the user pick a citizenship country from a paging suggestion list and returns the chosen
 * country to the opening screen as a fragment result. The query from the navigation arguments
 * seeds the view model. onViewCreated sets the toolbar title, back icon and input hint. It sends
 * back presses to the view model's router, and the base toolbar setup is turned off. Each row is a
 * CountrySuggestItem whose click goes back and then posts the country.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.suggester.citizenship

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.resume7.CitizenshipSuggesterFragmentArgs
import com.xwray.groupie.Item
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.presentation.suggester.citizenship.CreateResumeCitizenshipSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.resume.createbysteps.ui.suggester.base.CreateResumeSingleChoosePagingSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.CountrySuggestItem

class CreateResumeCitizenshipSuggesterFragment :
    CreateResumeSingleChoosePagingSuggestFragment<DataDictionaryCountry, CreateResumeCitizenshipSuggestFragmentViewModelImpl>() {

    private val args by navArgs<CitizenshipSuggesterFragmentArgs>()

    /** The view model receives the query the field starts with. */
    override val viewModel: CreateResumeCitizenshipSuggestFragmentViewModelImpl by viewModel {
        parametersOf(args.query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setTitle(R.string.resume_field_citizen_title)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
            // Back goes through the router instead of the base's navigateUp.
            toolbar.setNavigationOnClickListener { viewModel.router.goBack() }
            etSuggestInput.hint = getString(R.string.resume_field_citizen_hint)
        }
    }

    /**
     * No-op, so the base does not add its navigateUp listener and only the router listener above
     * stays.
     */
    override fun setupToolbar() = Unit

    override fun createSuggestItem(data: SuggestResult<DataDictionaryCountry>): Item<*> {
        return CountrySuggestItem(data) {
            viewModel.router.goBack()
            // The listener must use the same key, this class's simple name, and read the country
            // from "citizenship".
            setFragmentResult(
                CreateResumeCitizenshipSuggesterFragment::class.java.simpleName,
                bundleOf("citizenship" to data.data)
            )
        }
    }
}
