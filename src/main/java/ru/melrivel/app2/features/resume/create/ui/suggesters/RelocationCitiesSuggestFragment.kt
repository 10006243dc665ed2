package ru.melrivel.app2.features.resume.create.ui.suggesters

import adapter.ListItem
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import binding.RelocationCitiesSuggestBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.items3.IconTextItem
import keyboard.makeVanisheOnKeyboardEvent
import app.navargs.RelocationCitiesSuggestFragmentArgs
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.shared.resume.presentation.workregions.RelocationCitiesSuggestFragmentViewModelImpl
import ru.melrivel.app2.shared.resume.ui.workregion.BaseRelocationCitiesSuggestFragment
import search.SuggestResult
import suggest3.SuggestRegionItem
import ui.decoration.IncludingOffsetDecoration
import workregions.RelocationCitiesViewModel

internal class RelocationCitiesSuggestFragment : BaseRelocationCitiesSuggestFragment<RelocationCitiesSuggestBinding>() {

    private val navArgs by navArgs<RelocationCitiesSuggestFragmentArgs>()
    override val binding: RelocationCitiesSuggestBinding by viewBinding(RelocationCitiesSuggestBinding::bind)

    /**
     * The view model receives the cities passed in the navigation arguments as its constructor
     * parameter, so navArgs must be readable before the view model is first accessed.
     */
    override val viewModel: RelocationCitiesViewModel by stateViewModel<RelocationCitiesSuggestFragmentViewModelImpl>(
        parameters = { parametersOf(navArgs.cities) }
    )

    override fun getLayoutRes() = R.layout.relocation_cities_suggest

    override val searchEditText: EditText
        get() = binding.etSearch

    override val emptyView: View
        get() = binding.tvSearchSuggestEmpty

    override val progressBar: ProgressBar
        get() = binding.progressBar

    override val recyclerView: RecyclerView
        get() = binding.rvContent

    /**
     * The item id comes from the region name's hash, so two regions with the same name share an
     * id, and a null name hashes to zero while showing an empty label.
     */
    override fun mapToItem(data: DataRegion): ListItem = IconTextItem(
        id = data.name.hashCode(),
        text = data.name.orEmpty(),
        onRemoveListener = { viewModel.removeRegion(data) },
    )

    override fun createSuggestItem(data: SuggestResult<DataRegion>): SuggestRegionItem = SuggestRegionItem(
        data = data,
        listener = { viewModel.addRegion(it) }
    )

    override fun initObservers() {
        // The base observers are registered first so this loading observer adds to them rather
        // than replacing them.
        super.initObservers()
        // Loading and content are mutually exclusive: while loading, the spinner is shown and the
        // whole content container is hidden.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.pbLoading.isVisible = it
            binding.clContent.isVisible = it.not()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.makeVanisheOnKeyboardEvent()

        binding.button.setOnClickListener { viewModel.onApplyClick() }

        // The same spacing is applied left and bottom only to items of the centered icon-text
        // layout, leaving other view types without offsets.
        val selectedWorkRegionSpacingPx = resources.getDimensionPixelSize(R.dimen.default_space_8)
        binding.rvContent.addItemDecoration(
            IncludingOffsetDecoration(
                viewTypes = listOf(
                    R.layout.item_icon_text_centered
                ),
                offsetLeftPx = selectedWorkRegionSpacingPx,
                offsetBottomPx = selectedWorkRegionSpacingPx,
            )
        )
    }
}
