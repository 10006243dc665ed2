/*
 * Base fragment for picking relocation cities, which switches one RecyclerView between two modes
 * driven by the view model's suggestMode flag. In suggest mode it shows the paging suggestion
 * adapter from the base class in a vertical list. Otherwise it shows the chosen regions in a
 * flex-wrapped layout, with each row built by the subclass through mapToItem. Tapping a suggestion
 * calls viewModel.addRegion, and the next selectedRegions emission rebuilds citiesListGroup.
 * Subclasses supply the search field and the progress bar.
 */
package ru.melrivel.app2.shared.resume.ui.workregion

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import androidx.viewbinding.ViewBinding
import relocation.RelocationCitiesViewModel
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.items3.SizeItem
import com.google.android.flexbox.FlexboxLayoutManager
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.RegionSuggestItem
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

abstract class BaseRelocationCitiesSuggestFragment<VB : ViewBinding> : BasePagingSuggestFragment<DataRegion, RelocationCitiesViewModel, VB>() {

	abstract fun mapToItem(region: DataRegion): Item<*>

	abstract fun getProgressBar(): ProgressBar

	abstract fun getSearchEditText(): EditText

	final override fun getEditText(): EditText = getSearchEditText()

	/**
	 * Section holding the chosen regions, with a spacer header sized by indent_margin and a spacer
	 * footer sized by indent_xsmall_size; it is lazy because resources need an attached fragment.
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
		Section().apply {
			setHeader(modeMargin)
			setFooter(xModeMargin)
		}
	}

	/**
	 * Holds only citiesListGroup, so updates to that section reach the list through this adapter.
	 */
	protected open val adapterCities by lazy {
		GroupAdapter<GroupieViewHolder>().apply {
			add(citiesListGroup)
		}
	}

	/**
	 * The adapter shown when no query is typed: the chosen cities.
	 */
	open fun getDismissAdapter(): GroupAdapter<GroupieViewHolder> = adapterCities

	/**
	 * Both layout managers are kept as lazy fields so that each mode switch reuses the same
	 * instance instead of creating a new one.
	 */
	protected open val layoutManagerCities by lazy {
		FlexboxLayoutManager(requireContext())
	}

	protected open val layoutManagerSuggest by lazy {
		LinearLayoutManager(requireContext())
	}

	override fun initObservers() {
		super.initObservers()

		viewModel.selectedRegions.observe(viewLifecycleOwner) { regionsList ->
			val items = mutableListOf<Item<*>>()
			regionsList.orEmpty().onEach { region ->
				items.add(mapToItem(region))
			}
			// Groupie diffs the new list against the section's current items; a null regions list
			// leaves the section empty.
			citiesListGroup.update(items)
		}

		viewModel.dismissEvent.observe(viewLifecycleOwner) {
			getEditText().setText(String())
		}

		// Suggest mode shows the suggestion list, otherwise the selected cities are shown
		viewModel.suggestMode.observe(viewLifecycleOwner) { suggest ->
			val adapter: GroupAdapter<GroupieViewHolder>
			val layoutManager: RecyclerView.LayoutManager

			if (suggest) {
				adapter = groupAdapter
				layoutManager = layoutManagerSuggest
			} else {
				// Leaving suggest mode hides the empty view and forces the progress bar off,
				// because the suggestion loading state no longer applies to the chosen-cities
				// list.
				adapter = getDismissAdapter()
				layoutManager = layoutManagerCities
				getEmptyView()?.visibility = View.GONE
				onSuggestInitialLoadingChanged(false)
			}
			getRecyclerView().adapter = adapter
			getRecyclerView().layoutManager = layoutManager
		}
	}

	/**
	 * The spinner shows only while initial loading runs with the suggestion adapter attached. For
	 * example, isLoading true while the chosen cities are shown keeps it hidden.
	 */
	final override fun onSuggestInitialLoadingChanged(isLoading: Boolean) {
		if (isLoading && getRecyclerView().adapter == groupAdapter) {
			getProgressBar().visibility = View.VISIBLE
		} else {
			getProgressBar().visibility = View.GONE
		}
	}

	/**
	 * Each suggestion row adds its region through the view model, which then emits a new
	 * selectedRegions list.
	 */
	override fun createSuggestItem(data: SuggestResult<DataRegion>): Item<*> =
		RegionSuggestItem(
			data,
			{ suggest ->
				viewModel.addRegion(suggest)
			})
}
