/*
 * A step of resume creation in which the user picks the regions where they want to work. The base
 * suggest fragment drives search and suggestions through the hooks overridden here. Selected
 * regions appear as checked items in the base class's cities group, and regions from the view
 * model appear as unchecked items in a titled recommended group below it. Tapping an item, or a
 * suggestion, adds or removes the region through the view model. The view model's observed state
 * then controls the save button and the loading overlay.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.city

import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import ui.decoration.IncludingOffsetDecoration
import app.view.helpers.applyInsets
import app.ui.items3.FlexCheckedTextItem
import app.ui.items3.TextItem
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import groups.buildWithItems
import ru.melrivel.app2.shared.suggester.ui.items.RegionSuggestItem
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.databinding.CreateResumeWorkRegionsFragmentBinding
import ru.melrivel.app2.features.resume.createbysteps.presentation.city.CreateResumeWorkCityViewModelImpl
import ru.melrivel.app2.shared.resume.ui.workregion.BaseRelocationCitiesSuggestFragment
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class CreateResumeWorkCityFragment : BaseRelocationCitiesSuggestFragment<CreateResumeWorkRegionsFragmentBinding>() {
    
    override val viewModel: CreateResumeWorkCityViewModelImpl by stateViewModel()
    override val binding: CreateResumeWorkRegionsFragmentBinding by viewBinding(CreateResumeWorkRegionsFragmentBinding::bind)
    
    /**
     * Lazy so that getString runs only once the fragment has a context; hideWhenEmpty hides the
     * title while there are no recommended regions.
     */
    private val recommendedListGroup by lazy {
        buildWithItems(
            TextItem(getString(R.string.resume_multiple_cities_suggest_recommended_title)),
            hideWhenEmpty = true
        )
    }
    
    /**
     * Group order fixes the screen order: selected cities first, then the recommended block under
     * them.
     */
    override val adapterCities by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            add(citiesListGroup)
            add(recommendedListGroup)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        binding.root.applyInsets()
        
        binding.btnSave.setOnClickListener { viewModel.proceedToNextStep() }
    }
    
    override fun initObservers() {
        super.initObservers()
        
        viewModel.selectedRegions.observe(viewLifecycleOwner, ::initObserversSaveButton)
        viewModel.observableSuggestRegions.observe(viewLifecycleOwner, ::initObserversCities)
        // The same pixel offset is applied above and below each item_city row only, leaving title
        // and suggestion rows unspaced.
        val diviver = resources.getDimensionPixelSize(R.dimen.divider_margin_h)
        binding.rvWorkRegions.addItemDecoration(
            IncludingOffsetDecoration(
                viewTypes = listOf(R.layout.item_city),
                top = diviver,
                bottom = diviver,
            )
        )
        viewModel.loading.observe(viewLifecycleOwner, ::initObserversLoading)
    }
    
    override val layoutId: Int
        get() = R.layout.create_resume_work_regions_fragment
    
    /**
     * With no region selected the save button is hidden, so the next step cannot be reached with
     * an empty selection.
     */
    private fun initObserversSaveButton(list: ArrayList<DataRegion>) {
        binding.btnSave.isVisible = list.isNotEmpty()
    }
    
    // A checked item unselects its region on click; an unchecked one selects it
    fun createCityItem(data: DataRegion, checked: Boolean): FlexCheckedTextItem {
        // The id comes from the name's hash, so two regions with equal names share an id, and a
        // null name gives 0 and an empty title.
        return FlexCheckedTextItem(
            id = data.name.hashCode(),
            title = data.name.orEmpty(),
            checked = checked,
            onCheckedChange = { _, _ ->
                if (checked) {
                    viewModel.removeRegion(data)
                } else {
                    // Focus is cleared and the keyboard hidden only if the search field currently
                    // holds focus.
                    getSearchEditText().takeIf { it.hasFocus() }?.apply {
                        clearFocus()
                        hideKeyboard()
                    }
                    viewModel.addRegion(data)
                }
            }
        )
    }
    
    override fun getSearchEditText(): EditText {
        return binding.etSearch
    }
    
    override fun getEmptyView(): AppCompatTextView? {
        // Safe cast: if the layout's view is not an AppCompatTextView the base class receives
        // null.
        return binding.tvSearchSuggestEmpty as? AppCompatTextView
    }
    
    override fun getRecyclerView(): RecyclerView {
        return binding.rvWorkRegions
    }
    
    override fun mapToItem(region: DataRegion): Item<*> {
        // Selected regions are rendered checked, so tapping one removes it through removeRegion.
        return createCityItem(region, checked = true)
    }
    
    override fun getDismissAdapter(): GroupAdapter<GroupieViewHolder> {
        return adapterCities
    }
    
    override fun getProgressBar(): ProgressBar {
        return binding.searchProgressBar
    }
    
    private fun initObserversCities(regions: List<DataRegion>) {
        // Each emission replaces the whole recommended group with unchecked items; an empty list
        // hides it together with its title.
        recommendedListGroup.update(regions.map { createCityItem(it, checked = false) })
    }
    
    override fun createSuggestItem(data: SuggestResult<DataRegion>): Item<*> {
        // Unlike a recommended item, a suggestion tap adds the region without touching focus or
        // the keyboard.
        return RegionSuggestItem(data) { suggest -> viewModel.addRegion(suggest) }
    }

    private fun initObserversLoading(isLoading: Boolean) {
        // Exactly one of the progress bar and the content container is visible at a time.
        binding.pbLoading.isVisible = isLoading
        binding.clContent.isVisible = !isLoading
    }
}
