/*
 * Shows the vacancies of one company, optionally limited to a region, as a snippet list whose
 * loading and item handling come from BaseSnippetListFragment. This class builds the view model
 * from the navigation arguments and supplies the layout, the binding, the list and progress views,
 * the settings for each item and the destination of a tapped vacancy.
 */
package ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.places.ShowVacancyData
import app.search.args.SearchCompanyVacanciesFragmentArgs
import ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment.SearchCompanyVacanciesFragmentViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.ext.navigateWithSafeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.databinding.FragmentSearchCompanyVacanciesBinding
import ru.melrivel.app2.shared.snippet.ui.list.BaseSnippetListFragment
import settings.VacancySettings

class SearchCompanyVacanciesFragment : BaseSnippetListFragment<SearchCompanyVacanciesFragmentViewModel, FragmentSearchCompanyVacanciesBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_search_company_vacancies

    /**
     * The binding binds to the view inflated from layoutId, so both must refer to the same layout.
     */
    override val binding: FragmentSearchCompanyVacanciesBinding by viewBinding(FragmentSearchCompanyVacanciesBinding::bind)

    private val args: SearchCompanyVacanciesFragmentArgs by navArgs()

    // A non-positive region id is passed on as no region
    override val viewModel: SearchCompanyVacanciesFragmentViewModel by viewModel<SearchCompanyVacanciesFragmentViewModelImpl> {
        parametersOf(args.companyId, args.regionId.takeIf { it > 0 })
    }

    override val recyclerView: RecyclerView
        get() = binding.recyclerViewCompanyVacancies

    override val progressView: View
        get() = binding.progressBarLoading

    /**
     * Only the vacancy id is forwarded, and the first argument of the vacancy graph action is
     * passed as null.
     */
    override fun onVacancyIdsReady(showVacancyData: ShowVacancyData) {
        findNavController().navigateWithSafeArgs(
            SearchCompanyVacanciesFragmentDirections.actionGlobalVacancyGraph(null, showVacancyData.vacancyId)
        )
    }

    /**
     * Every item gets the same settings whatever the vacancy, and only the screen id is set.
     */
    override fun createVacancyItemState(dataVacancy: DataVacancy): VacancySettings {
        return VacancySettings(
            screenId = "COMPANY_VACANCY-LIST"
        )
    }
}
