/*
 * Shows a searchable list of metro stations above a row of chips for the stations currently in the
 * filter. The view model drives the screen through three LiveData streams: filterData is turned
 * into deletable chips, listData replaces the main list, and isLoading shows or hides the progress
 * view. Search text reaches the view model only between onResume and onPause, because the text
 * listener is attached and detached there. The clear menu item resets the selection, and the
 * confirm button closes the hosting activity.
 */
package ru.melrivel.app2.ui.screen.search_metro.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import kotlinx.android.synthetic.main.fragment_search_metro_station.view.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.ui.edittext.OnTextChangedListener
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.search_metro.item.ItemSearchMetroStationChip

class SearchMetroStationFragment : ScreenOpenDetectorFragment<SearchMetroStationFragmentViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_search_metro_station
    override val viewModel: SearchMetroStationFragmentViewModel by viewModel<SearchMetroStationFragmentViewModelImpl>()
    /**
     * Starts empty and is filled only once listData emits after observation begins in
     * onViewCreated.
     */
    private val adapter = BaseRecyclerAdapter(emptyList())
    private val chipsAdapter = BaseRecyclerAdapter(emptyList())
    /**
     * Kept in a field so the same instance added in onResume can be removed in onPause. A null
     * text is passed on as a null query.
     */
    private val onSearchBarTextChanged = OnTextChangedListener {
        viewModel.onSearchMetroStationQuery(it?.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the clear item never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().recycler_search_metro_station.adapter = adapter
        requireView().chips_recycler.adapter = chipsAdapter

        // Observing with the view's lifecycle owner ties updates to this view rather than to
        // the fragment's lifecycle.
        viewModel.filterData.observe(viewLifecycleOwner, {
            onFilterChanged(it)
        })

        viewModel.listData.observe(viewLifecycleOwner, {
            // Passes false where the chips list passes enableAnimation = true.
            adapter.replaceWithDiffUtil(it, false)
        })

        viewModel.isLoading.observe(viewLifecycleOwner, { loading ->

            if (loading) {
                requireView().progress_metro_station.show()
            } else {
                requireView().progress_metro_station.hide(true)
            }
        })

        requireView().button_confirm.setOnClickListener {
            // When the fragment is detached, activity is null and the click does nothing. No view
            // model call is made before finishing.
            activity?.apply {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireView().search.addTextChangedListener(onSearchBarTextChanged)
    }

    override fun onPause() {
        super.onPause()
        requireView().search.removeTextChangedListener(onSearchBarTextChanged)
    }

    private fun onFilterChanged(filter: DataFilter) {
        val items = filter.dataFilterMetroStationList
            .map { data ->
                ItemSearchMetroStationChip(data, onDelete = ::onChipItemDelete)
            }

        chipsAdapter.replaceWithDiffUtil(items, enableAnimation = true)
        // With zero chips, itemCount - 1 would be -1, so scrolling is skipped. Otherwise the last
        // chip is brought into view, so three chips scroll to position 2.
        if (chipsAdapter.itemCount > 0) {
            requireView().chips_recycler.scrollToPosition(chipsAdapter.itemCount - 1)
        }
    }

    /**
     * Only notifies the view model. The chips are rebuilt only from a new filterData value, never
     * removed here.
     */
    private fun onChipItemDelete(data: DataMetroStation) {
        viewModel.onMetroStationItemChipDeleteClick(data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.metro_station, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the clear item is handled. The base result is still returned for every item,
        // including clear.
        when (item.itemId) {
            R.id.clear -> {
                viewModel.resetMetroStation()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
