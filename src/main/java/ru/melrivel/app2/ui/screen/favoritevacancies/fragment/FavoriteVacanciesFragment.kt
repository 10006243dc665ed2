/*
 * Shows the user's favorite vacancies by supplying a base snippet-list fragment with its binding,
 * view model, analytics screen name and list, progress and empty-placeholder views. Navigation
 * goes through safeNavigate: the find-job button opens search, and a chosen vacancy opens the
 * vacancy graph with the view model's searchId.
 */
package ru.melrivel.app2.ui.screen.favoritevacancies.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.vacancy.DataShowVacancy
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.databinding.FragmentFavoriteVacanciesBinding
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.shared.vacancysnippet.ui.VacancyItem
import ru.melrivel.app2.ui.screen.favorite.fragment.FavoriteFragmentDirections
import ru.melrivel.app2.shared.snippet.ui.list.BaseSnippetListFragment

class FavoriteVacanciesFragment : BaseSnippetListFragment<FavoriteVacanciesFragmentViewModel, FragmentFavoriteVacanciesBinding>() {

    companion object {
        const val ANALYTICS_SCREEN_NAME = "FAVORITE_VACANCY-LIST"
    }

    override val binding by viewBind(FragmentFavoriteVacanciesBinding::bind)
    /**
     * Declared as the interface type but resolved as the Impl class through Koin; NONE skips
     * synchronization, so the first access must come from a single thread.
     */
    override val viewModel: FavoriteVacanciesFragmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FavoriteVacanciesFragmentViewModelImpl>()
    }
    override val analyticScreenName = ANALYTICS_SCREEN_NAME

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, not the fragment's, so it is registered
        // again each time the view is recreated.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        binding.buttonFindJob.setOnClickListener {
            findNavController().safeNavigate(R.id.search)
        }
    }

    /**
     * The vacancy is ignored; every item gets the same settings, built only from the view model's
     * searchId.
     */
    override fun createVacancyItemSettings(dataVacancy: DataVacancy): VacancyItem.Settings {
        return VacancyItem.Settings(viewModel.searchId)
    }

    override fun showVacancy(dataShowVacancy: DataShowVacancy) {
        // A null availableVacancies list becomes a null array argument, and the numeric vacancyId
        // is passed as a string.
        val action = FavoriteFragmentDirections.actionFavoriteFragmentToVacancyGraph(
            dataShowVacancy.availableVacancies?.toIntArray(),
            dataShowVacancy.vacancyId.toString(),
            viewModel.searchId,
        )
        findNavController().safeNavigate(action)
    }

    override val layoutId: Int = R.layout.fragment_favorite_vacancies

    override fun getRecyclerView(): RecyclerView = binding.recyclerViewFavoriteVacancies

    override fun getProgressView(): View = binding.progressBarLoading

    override fun getEmptyPlaceholderView(): View = binding.layoutEmptyList
}
