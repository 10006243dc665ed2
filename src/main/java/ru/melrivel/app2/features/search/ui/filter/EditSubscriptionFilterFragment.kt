/*
 * Filter screen for editing an existing subscription. It reuses BaseFilterFragment and builds its
 * view model with the subscription from the navigation arguments. It uses a subscription plural
 * for the title and returns to the previous screen once savedEvent fires.
 */
package ru.melrivel.app2.features.search.ui.filter

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.nav.args.EditSubscriptionFilterFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.EditSubscriptionFragmentViewModelImpl

class EditSubscriptionFilterFragment : BaseFilterFragment() {

    /**
     * Args are read when the view model is first created, and parametersOf hands the subscription
     * to the Koin factory for the view model.
     */
    override val viewModel: EditSubscriptionFragmentViewModelImpl by viewModel {
        parametersOf(args.dataSubscription)
    }

    private val args: EditSubscriptionFilterFragmentArgs by navArgs()

    override fun getFilterTitle(selectedFilters: Int): String {
        // The count both picks the plural form and fills the format, so 1 and 5 can get different
        // wording.
        return resources.getQuantityString(
            R.plurals.card_subscription_create_title_format,
            selectedFilters,
            selectedFilters
        )
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.savedEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }
}
