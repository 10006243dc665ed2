/*
 * Shows the favourite vacancy list by giving the base snippet list fragment its binding, views and
 * view model. Koin's sharedViewModel scopes the view model to the host activity, so other
 * fragments there share it. On view creation the view model follows the view lifecycle, and its
 * navigation events refresh the list.
 */
package ru.melrivel.app2.features.favorites.ui.favoritevacancies

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.places.ShowVacancyData
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.features.favorites.R
import ru.melrivel.app2.databinding.FragmentFavoriteVacanciesBinding
import ru.melrivel.app2.features.favorites.presentation.favoritevacancies.FavoriteVacanciesFragmentViewModelImpl
import ru.melrivel.app2.shared.snippet.ui.list.BaseSnippetListFragment
import app.search4.SearchContract
import settings.VacancySettings

/**
 * Список избранных вакансий.
 */
class FavoriteVacanciesFragment :
    BaseSnippetListFragment<SearchContract, FragmentFavoriteVacanciesBinding>() {

    override val binding: FragmentFavoriteVacanciesBinding by viewBinding(FragmentFavoriteVacanciesBinding::bind)

    /**
     * The property is typed as SearchContract, but FavoriteVacanciesFragmentViewModelImpl is the
     * type Koin uses to resolve the definition.
     */
    override val viewModel: SearchContract by sharedViewModel<FavoriteVacanciesFragmentViewModelImpl>()

    override val layoutId: Int
        get() = R.layout.fragment_favorite_vacancies

    override val recyclerView: RecyclerView
        get() = binding.recyclerViewFavoriteVacancies
    override val progressView: View
        get() = binding.progressBarLoading
    override fun getEmptyView(): View = binding.layoutEmptyList

    override fun onVacancyIdsReady(vacancyData: ShowVacancyData) {
        viewModel.onFilterChanged(vacancyData)
    }

    /**
     * Every item gets settings built from the view model's searchId. dataVacancy is not read.
     */
    override fun createVacancyItemState(dataVacancy: DataVacancy): VacancySettings {
        return VacancySettings(viewModel.searchId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is tied to the view lifecycle, not the fragment lifecycle, so it only
        // follows this view while the shared instance outlives it.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        binding.buttonFindJob.setOnClickListener { }
        // Each navigation event reloads the paged list through the base class's pagingDiffer.
        // Because the observer uses viewLifecycleOwner, events stop once the view is destroyed.
        viewModel.getNavigationEvents().observe(viewLifecycleOwner, {
            pagingDiffer.refresh()
        })
    }
}
