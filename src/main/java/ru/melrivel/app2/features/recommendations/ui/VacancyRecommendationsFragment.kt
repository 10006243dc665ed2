/*
 * Shows a paged list of vacancy recommendations chosen by the recommendation type, resume id and
 * vacancy id from the navigation arguments. The view model gets those arguments and emits
 * PagingData, which is mapped to VacancyItem groups and submitted to a PaginationGroup inside a
 * Groupie adapter. A load-state listener, attached between onStart and onStop, switches the
 * progress, error and empty views from the refresh state. Item clicks go to the view model, which
 * emits a vacancy event that this fragment turns into navigation.
 */
package ru.melrivel.app2.features.recommendations.ui

import app.vacancy.recommendations.VacancyRecommendationsFragmentArgs
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import org.koin.android.scope.AndroidScopeComponent
import actions.ActionGlobalVacancyGraph
import androidx.navigation.fragment.findNavController as navController
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import lifecycle2.FragmentLazyValue
import navigation.ext.navigateWithSafeArgs
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.melrivel.app2.shared.pagination.groups.PaginationGroup
import androidx.paging.CombinedLoadStates
import app.listing.VacancyRecommendation
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.view.ActionButton
import ru.melrivel.app2.databinding.FragmentVacancyRecommendationsBinding
import ru.melrivel.app2.features.recommendations.presentation.VacancyRecommendationsFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.snippet.ui.snippet.VacancyItem
import settings.VacancySettings

internal class VacancyRecommendationsFragment :
    BaseVMFragment<VacancyRecommendationsFragmentViewModelImpl, FragmentVacancyRecommendationsBinding>(),
    AndroidScopeComponent {

    /**
     * Fragment-level Koin scope; each VacancyItem's scope is linked to it so item dependencies can
     * resolve from here.
     */
    override val scope: Scope by fragmentScope()

    override val layoutId: Int
        get() = R.layout.fragment_vacancy_recommendations

    override val binding: FragmentVacancyRecommendationsBinding by viewBindingFragment(FragmentVacancyRecommendationsBinding::bind)

    override val viewModel: VacancyRecommendationsFragmentViewModelImpl by viewModel {
        // Positional parameters: their order must match what the view model's definition expects.
        parametersOf(navArgs.recommendationType, navArgs.resumeId, navArgs.vacancyId)
    }

    private val navArgs: VacancyRecommendationsFragmentArgs by navArgs()

    /**
     * Created once per fragment instance and added as the only group of vacancyAdapter.
     */
    private val snippetAdapter = PaginationGroup<VacancyItem>()

    private val vacancyAdapter by FragmentLazyValue(this) {
        GroupAdapter<GroupieViewHolder>().apply {
            add(snippetAdapter)
        }
    }

    /**
     * Only refresh states drive these views, so an append failure shows no error container.
     * Example: refresh NotLoading, append at end, itemCount 0, so only the empty message shows.
     */
    private val snippetLoadStateListener: (CombinedLoadStates) -> Unit = { states ->
        val isLoading = states.refresh is LoadState.Loading
        val isError = states.refresh is LoadState.Error
        // Nothing more to load and the list is still empty
        val isEmptyResult = states.refresh is LoadState.NotLoading && states.append.endOfPaginationReached
                && snippetAdapter.itemCount < 1
        with(binding) {
            flProgress.isVisible = isLoading
            layoutVacancyError.errorContainer.isVisible = isError
            tvListEmptyMessage.isVisible = isEmptyResult
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with removal in onStop, so the listener touches binding only while the fragment
        // is started.
        snippetAdapter.addLoadStateListener(snippetLoadStateListener)
    }

    override fun onStop() {
        snippetAdapter.removeLoadStateListener(snippetLoadStateListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {
        with(binding) {
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_back_24)
                setNavigationOnClickListener { findNavController().navigateUp() }
            }
            rvVacancyRecommendations.adapter = vacancyAdapter
            (layoutVacancyError.btnAction as ActionButton).setOnClickListener {
                viewModel.refresh()
            }
        }
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so observers detach when the view is destroyed and
        // re-attach on the next onViewCreated.
        viewModel.vacancyEvent.observe(viewLifecycleOwner, ::showVacancy)
        viewModel.recommendations.observe(viewLifecycleOwner, ::onRecommendationsUpdated)
    }

    private fun showVacancy(vacancyAndLogCode: Pair<Int, String?>) {
        val (vacancyId, logCode) = vacancyAndLogCode
        // Only vacancyId and logCode come from the event; the remaining arguments are fixed for
        // this screen.
        val direction = ActionGlobalVacancyGraph(vacancyId, null, logCode, true, false)
        navController().navigateWithSafeArgs(direction)
    }

    private fun onRecommendationsUpdated(recommendationPagingData: PagingData<VacancyRecommendation>) {
        // Mapping runs per page as it loads; the click callback passes the whole recommendation
        // back, not just its vacancy.
        val pagingData = recommendationPagingData.map { recommendation ->
            VacancyItem(
                vacancy = recommendation.vacancy,
                settings = VacancySettings(
                    screenId = "RECOMMENDATIONS_VACANCY-LIST",
                    recommendationId = recommendation.recommendationId
                ),
                onAction = null
            ) {
                viewModel.onVacancyClick(recommendation)
            }.also { it.scope.linkTo(scope) }
        }
        // Submitting new PagingData replaces the previous stream; collection is tied to the view
        // lifecycle.
        snippetAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
    }
}
