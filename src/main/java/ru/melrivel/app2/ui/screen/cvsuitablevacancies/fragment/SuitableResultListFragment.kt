/*
 * Shows the vacancies suitable for one resume as a paged snippet list, supplying the base list
 * fragment with its layout, recycler, empty view and progress view. The view model comes from Koin
 * with the resume id read from the navigation arguments, so those arguments must be available when
 * viewModel is first accessed. When the base class reports a chosen vacancy, the fragment builds
 * an argument bundle and navigates to the vacancy destination.
 */
package ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.FragmentSuitableResultListBinding
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle
import ru.melrivel.app2.shared.snippet.ui.list.BaseSnippetListFragment
import app.places.ShowVacancyData
import ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment.SuitableResultListFragmentArgs
import ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment.SuitableResultListFragmentViewModel

class SuitableResultListFragment : BaseSnippetListFragment<SuitableResultListFragmentViewModel, FragmentSuitableResultListBinding>() {

    override val binding by viewBinding(FragmentSuitableResultListBinding::bind)

    /**
     * Resolved lazily, so navArgs.cvId is read only on first access and reaches the module's
     * viewModel definition as its single Int parameter.
     */
    override val viewModel: SuitableResultListFragmentViewModel by viewModel<SuitableResultListFragmentViewModelImpl> {
        parametersOf(navArgs.cvId)
    }

    override val layoutId: Int
        get() = R.layout.fragment_suitable_result_list

    private val navArgs: SuitableResultListFragmentArgs by navArgs()

    override val recyclerView: RecyclerView
        get() = binding.recyclerSearchResultVacancy

    override fun getEmptyView(): View = binding.layoutEmptyList

    override val progressView: View
        get() = binding.loading

    override fun onVacancyIdsReady(data: ShowVacancyData) {
        // Opens the vacancy screen for the selected snippet without search, recommendation or extra params
        val bundle = Bundle()
        // Only the vacancy id carries a value; every other key is set to null or false.
        bundle.putInt("id", data.vacancyId)
        bundle.putString("searchId", null)
        bundle.putString("recommendation_id", null)
        // Uses the put call that matches the interface ParamsBundle implements, so the null
        // additionalParams is stored with the matching type. If ParamsBundle implements neither
        // interface, the key is not added at all.
        if (Parcelable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
            bundle.putParcelable("additionalParams", null)
        } else if (Serializable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
            bundle.putSerializable("additionalParams", null)
        }
        bundle.putBoolean("swipable", false)
        bundle.putBoolean("from_similar_company_vacancies", false)
        // Passes the bundle as the arguments of the destination with this numeric id.
        findNavController().navigate(2131361928, bundle)
    }
}
