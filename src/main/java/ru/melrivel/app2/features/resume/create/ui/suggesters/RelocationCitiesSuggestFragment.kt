/*
 * Lets the user build a list of relocation cities: chosen cities appear as rows that are removed
 * on tap, and search suggestions add a city when tapped. The base class runs the search field,
 * empty text, progress bar and list, and calls back into this fragment to build each row. The view
 * model starts from the cities passed in through navigation arguments. When the user applies, the
 * current selection is sent back as a fragment result, and then the view model is told to finish.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import android.widget.EditText
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import binding.RelocationCitiesSuggestBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.items3.IconTextItem
import viewutils.addAutoHideKeyboardHelper
import fragmentresult.sendFragmentResult
import app.navargs.RelocationCitiesSuggestFragmentArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.shared.resume.presentation.workregions.RelocationCitiesSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.resume.ui.workregion.BaseRelocationCitiesSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.RegionSuggestItem
import ui.decoration.IncludingOffsetDecoration
import relocation.RelocationCitiesViewModel
import com.xwray.groupie.Item

internal class RelocationCitiesSuggestFragment : BaseRelocationCitiesSuggestFragment<RelocationCitiesSuggestBinding>() {

    private val navArgs by navArgs<RelocationCitiesSuggestFragmentArgs>()
    override val binding: RelocationCitiesSuggestBinding by viewBinding(RelocationCitiesSuggestBinding::bind)

    /**
     * The cities from the navigation arguments are handed to the view model through Koin
     * parameters as its starting selection, so the arguments must be set before the view model is
     * first read.
     */
    override val viewModel: RelocationCitiesViewModel by stateViewModel<RelocationCitiesSuggestFragmentViewModelImpl>(
        parameters = { parametersOf(navArgs.cities) }
    )

    override val layoutId = R.layout.relocation_cities_suggest

    override fun getSearchEditText(): EditText = binding.etSearch

    override fun getEmptyView(): AppCompatTextView = binding.tvSearchSuggestEmpty

    override fun getProgressBar(): ProgressBar = binding.progressBar

    override fun getRecyclerView(): RecyclerView = binding.rvContent

    /**
     * A tap on a chosen city removes it.
     */
    override fun mapToItem(data: DataRegion): Item<*> = IconTextItem(
        title = data.name.orEmpty(),
        subtitle = "",
        onItemClick = { viewModel.removeRegion(data) },
        onDetach = {},
    )

    /**
     * Tapping a suggestion adds its region to the selection; the view model decides how the
     * selected list changes.
     */
    override fun createSuggestItem(data: SuggestResult<DataRegion>): Item<*> = RegionSuggestItem(
        data,
        { viewModel.addRegion(it) }
    )

    /**
     * The base observers are kept by calling super first; while loading, the whole content
     * container is hidden and only pbLoading is shown.
     */
    override fun initObservers() {
        super.initObservers()
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.pbLoading.isVisible = it
            binding.clContent.isVisible = it.not()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addAutoHideKeyboardHelper()

        // The chosen cities go back to the screen that opened this one before it closes.
        binding.button.setOnClickListener {
            // The selection is copied into an ArrayList under "relocation_cities"; if
            // selectedRegions has no value yet, an empty list is sent instead of nothing.
            sendFragmentResult(
                bundleOf("relocation_cities" to ArrayList(viewModel.selectedRegions.value.orEmpty())),
                this,
                "RelocationCitiesSuggestFragment"
            )
            // This runs after the result is sent, so the result is already in place when the view
            // model acts.
            viewModel.onApplyClick()
        }

        // The 8dp spacing goes to the left and bottom of chosen-city rows (item_icon_text) only;
        // suggestion rows keep their own layout.
        val selectedWorkRegionSpacingPx = resources.getDimensionPixelSize(R.dimen.default_space_8)
        binding.rvContent.addItemDecoration(
            IncludingOffsetDecoration(
                viewTypes = listOf(
                    R.layout.item_icon_text
                ),
                left = selectedWorkRegionSpacingPx,
                bottom = selectedWorkRegionSpacingPx,
            )
        )
    }
}
