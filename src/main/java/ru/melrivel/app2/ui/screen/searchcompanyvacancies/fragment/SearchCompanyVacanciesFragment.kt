package ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.places.ShowVacancyData
import app.search.args.SearchCompanyVacanciesFragmentArgs
import app.search.args.SearchCompanyVacanciesFragmentViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import directions.vacancyDirections
import navigation.ext.navigateWithSafeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.databinding.FragmentSearchCompanyVacanciesBinding
import ru.melrivel.app2.shared.snippet.ui.list.BaseSnippetListFragment
import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener
import app.search.args.NavigationArgsContract

class SearchCompanyVacanciesFragment : BaseSnippetListFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_search_company_vacancies

    override val binding: FragmentSearchCompanyVacanciesBinding by viewBinding(FragmentSearchCompanyVacanciesBinding::bind)

    private val args: SearchCompanyVacanciesFragmentArgs by navArgs()

    // A non-positive region id is passed on as no region
    private val viewModel: SearchCompanyVacanciesFragmentViewModel by viewModel<SearchCompanyVacanciesFragmentViewModelImpl> {
        // The positional order, company id then nullable region id, must match the destructuring
        // order in the Koin viewModel definition.
        parametersOf(args.companyId, args.regionId.takeIf { it > 0 })
    }

    override val navigationContract: NavigationArgsContract
        get() = viewModel

    override val recyclerView: RecyclerView
        get() = binding.recyclerViewCompanyVacancies

    override val progressView: View
        get() = binding.progressBarLoading

    /**
     * Only the vacancy id is used to navigate; the second direction argument is always null here.
     */
    override fun onVacancyIdsReady(showVacancyData: ShowVacancyData) {
        findNavController().navigateWithSafeArgs(
            vacancyDirections(showVacancyData.vacancyId, null)
        )
    }

    /**
     * The list item is not consulted: every vacancy gets a listener with the same source tag,
     * which labels where the action came from.
     */
    override fun createVacancyItemState(dataVacancy: DataVacancy): MultiChooseSecondaryClickListener<DataVacancy>? {
        return MultiChooseSecondaryClickListener(
            source = "COMPANY_VACANCY-LIST"
        )
    }
}
