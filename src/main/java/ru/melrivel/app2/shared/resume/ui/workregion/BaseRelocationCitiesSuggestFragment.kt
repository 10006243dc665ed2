package ru.melrivel.app2.shared.resume.ui.workregion

import com.xwray.groupie.GroupAdapter
import adapter.ItemHolder
import adapter.ListItem
import androidx.viewbinding.ViewBinding
import relocation.RelocationCitiesViewModel
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.items3.SizeItem
import app.util.MiscHelpers
import com.google.android.flexbox.FlexboxLayoutManager
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment
import search.SuggestResult
import suggest3.SuggestRegionItem

abstract class BaseRelocationCitiesSuggestFragment<VB : ViewBinding> : BasePagingSuggestFragment<DataRegion, RelocationCitiesViewModel, VB>() {

	abstract fun mapToItem(region: DataRegion): ListItem

	abstract fun getProgressBar(): ProgressBar

	/**
	 * The two spacer items make up the group's margins before any cities are added; the region
	 * observer later fills the group with update.
	 */
	protected open val citiesListGroup by lazy {

		val modeMargin = SizeItem(
			(1),
			resources.getDimensionPixelSize(R.dimen.indent_margin)
		)
		val xModeMargin = SizeItem(
			(1),
			resources.getDimensionPixelSize(R.dimen.indent_xsmall_size)
		)
		MiscHelpers.buildWithItems(modeMargin, xModeMargin, horizontal = true)
	}

	protected open val adapterCities by lazy {
		GroupAdapter<ItemHolder>().apply {
			add(citiesListGroup)
		}
	}

	protected open val layoutManagerCities by lazy {
		FlexboxLayoutManager(requireContext())
	}

	protected open val layoutManagerSuggest by lazy {
		LinearLayoutManager(requireContext())
	}

	/**
	 * Selection is fixed off for every subclass; picking a suggestion goes through selectRegion
	 * instead.
	 */
	final override fun isSelectionAllowed(): Boolean = false

	override fun initObservers() {
		super.initObservers()

		// Each emission rebuilds the whole city group from the current list, so an empty list
		// clears the shown cities.
		viewModel.regions.observe(viewLifecycleOwner) { regionsList ->
			val items = mutableListOf<ListItem>()
			regionsList.onEach { region ->
				items.add(mapToItem(region))
			}
			citiesListGroup.update(items)
		}

		viewModel.clearQueryEvent.observe(viewLifecycleOwner) {
			queryEditText.setText(String())
		}

		// Suggest mode shows the suggestion list, otherwise the selected cities are shown
		viewModel.suggestMode.observe(viewLifecycleOwner) { suggest ->
			val adapter: GroupAdapter<ItemHolder>
			val layoutManager: RecyclerView.LayoutManager

			// Each mode swaps both the adapter and the layout manager: suggestions use a vertical
			// list, selected cities wrap in a flexbox.
			if (suggest) {
				adapter = suggestAdapter
				layoutManager = layoutManagerSuggest
			} else {
				adapter = adapterCities
				layoutManager = layoutManagerCities
				emptyView?.visibility = View.GONE
				setLoading(false)
			}
			recyclerView.adapter = adapter
			recyclerView.layoutManager = layoutManager
		}
	}

	/**
	 * The progress bar only shows while the suggestion adapter is attached, so switching to the
	 * cities list always hides it.
	 */
	final override fun setLoading(isLoading: Boolean) {
		if (isLoading && recyclerView.adapter == suggestAdapter) {
			getProgressBar().visibility = View.VISIBLE
		} else {
			getProgressBar().visibility = View.GONE
		}
	}

	override fun createSuggestItem(data: SuggestResult<DataRegion>): SuggestRegionItem =
		SuggestRegionItem(
			data,
			{ suggest ->
				viewModel.selectRegion(suggest)
			})
}
