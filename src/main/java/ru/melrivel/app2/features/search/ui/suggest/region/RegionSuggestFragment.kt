/*
 * Lets the user pick one region from suggestions, passing the nav arguments fromQuickFilter and
 * query to the view model. Each suggestion row sends its click to viewModel.onSuggestItemClick.
 * The view model then answers through two LiveData streams, navigateToFilter and navigateBack,
 * which this fragment turns into back-stack pops or navigation.
 */
package ru.melrivel.app2.features.search.ui.suggest.region

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.domain.entity.region.RegionSuggestData
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.features.search.presentation.suggest.region.RegionSuggestFragmentViewModel
import ru.melrivel.app2.features.search.presentation.suggest.region.RegionSuggestFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.items.BaseSuggestItem
import ru.melrivel.app2.features.search.ui.items.RegionSuggestDataItem
import ru.melrivel.app2.features.search.ui.suggest.singlechoose.SingleChooseSuggestFragment

class RegionSuggestFragment :
    SingleChooseSuggestFragment<RegionSuggestData, RegionSuggestFragmentViewModel>() {

    /**
     * Read lazily from the fragment arguments. The first access throws IllegalArgumentException if
     * query is missing or null.
     */
    private val suggestArg by navArgs<RegionSuggestFragmentArgs>()

    override val viewModel: RegionSuggestFragmentViewModel
            by viewModel<RegionSuggestFragmentViewModelImpl> {
                // The Koin parameters are handed over in this order: the flag first, then the
                // query.
                parametersOf(suggestArg.fromQuickFilter, suggestArg.query)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // Lets the toolbar's up button and title follow the NavController.
        toolbar.setupWithNavController(findNavController())
        viewModel.navigateToFilter.observe(viewLifecycleOwner, Observer {
            findNavController().let {
                // popBackStack returns true only if the destination is on the stack, and false
                // keeps that destination on top. With a stack of [newSearchResultList,
                // regionSuggest], the map pop fails and the list pop succeeds, so there is no new
                // navigation. Only when both fail does a fresh search result screen open.
                if (!it.popBackStack(R.id.newSearchResultMap, false)
                    && !it.popBackStack(R.id.newSearchResultList, false)
                ) {
                    it.navigate(RegionSuggestFragmentDirections.actionRegionSuggestToSearchResult())
                }
            }
        })

        viewModel.navigateBack.observe(viewLifecycleOwner, Observer {
            val navController = findNavController()
            // Leaves without popping back to a result screen, unlike navigateToFilter.
            navController.navigateUp()
        })
    }

    /**
     * The method reference reads viewModel here, so the lazy view model is created by the first
     * item at the latest.
     */
    override fun createSuggestItem(data: SuggestResult<RegionSuggestData>): BaseSuggestItem {
        return RegionSuggestDataItem(
            data = data,
            onClicked = viewModel::onSuggestItemClick
        )
    }
}
