/*
 * Shows a searchable list of metro stations, with the chosen stations as deletable chips above it,
 * and passes user actions to the view model. While the fragment is resumed, text typed in the
 * search field goes to onSearchMetroStationQuery. The station list, the loading flag and the
 * selection come back as LiveData, observed on the view lifecycle, and are fed into two recycler
 * adapters. The confirm button hides the keyboard and leaves the screen, and the menu's clear item
 * resets the selection.
 */
package ru.melrivel.app2.ui.screen.cv_personal_data_metro.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.extensions.hideKeyboard
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.ui.edittext.OnTextChangedListener
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.metro_station.item.ItemMetroStationChip

class CvEditPersonalDataMetroFragment :
    ScreenOpenDetectorFragment<CvEditPersonalDataMetroFragmentViewModel>() {

    override val viewModel: CvEditPersonalDataMetroFragmentViewModel
            by viewModel<CvEditPersonalDataMetroFragmentViewModelImpl>()

    override val layoutId: Int = R.layout.fragment_cv_edit_personal_data_metro

    /**
     * Both adapters start empty and are filled only by the LiveData observers set up in
     * onViewCreated.
     */
    private val adapter = BaseRecyclerAdapter(emptyList())
    private val chipsAdapter = BaseRecyclerAdapter(emptyList())

    /**
     * Kept in a field so that onPause can remove the same instance that onResume added.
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

        // Adapters are attached to the recyclers before the observers are registered, so the first
        // emitted data has somewhere to go.
        requireView().findViewById<RecyclerView>(R.id.recycler_metro_station).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.chips_recycler).adapter = chipsAdapter

        requireView().findViewById<MaterialButton>(R.id.button_confirm).setOnClickListener {
            // The keyboard is hidden first so it does not stay open after navigating up; if
            // navController is null, the keyboard still hides but nothing navigates.
            activity?.hideKeyboard()
            navController?.navigateUp()
        }

        // Observing on viewLifecycleOwner stops updates once the view is destroyed, so
        // requireView() in the handlers has a view.
        viewModel.listData.observe(viewLifecycleOwner, Observer {
            adapter.replaceWithDiffUtil(it, true)
            adapter.notifyDataSetChanged()
        })

        viewModel.isLoading().observe(viewLifecycleOwner, Observer { isLoading ->
            onLoadingChanged(isLoading)
        })

        viewModel.selectedMetroStationData.observe(viewLifecycleOwner, Observer { data ->
            onSelectedMetroStationsChanged(data)
        })
    }

    /**
     * Only one of the list and the spinner is visible at a time.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<RecyclerView>(R.id.recycler_metro_station).hide()
            requireView().findViewById<ProgressBar>(R.id.progress_metro_station).show()
        } else {
            requireView().findViewById<RecyclerView>(R.id.recycler_metro_station).show()
            requireView().findViewById<ProgressBar>(R.id.progress_metro_station).hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Added on every resume and removed on every pause, so returning to the screen never
        // stacks duplicate listeners.
        requireView().findViewById<TextInputEditText>(R.id.search)
            .addTextChangedListener(onSearchBarTextChanged)
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<TextInputEditText>(R.id.search)
            .removeTextChangedListener(onSearchBarTextChanged)
    }

    /**
     * Each chip carries a delete callback that routes back to the view model through
     * onChipItemDelete.
     */
    private fun onSelectedMetroStationsChanged(data: List<DataMetroStation>) {
        val newData = data.map { ItemMetroStationChip(data = it, onDelete = ::onChipItemDelete) }
        chipsAdapter.replaceWithDiffUtil(newData, true)
        // Keep the most recently added chip visible
        if (chipsAdapter.itemCount > 0) {
            // The guard avoids scrolling to position -1 when the last chip has been removed.
            requireView().findViewById<RecyclerView>(R.id.chips_recycler).scrollToPosition(chipsAdapter.itemCount - 1)
        }
    }

    private fun onChipItemDelete(data: DataMetroStation) {
        viewModel.onMetroStationItemChipDeleteClick(data)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.metro_station, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.clear) {
            viewModel.resetMetroStation()
        }
        // Returns the superclass result, so the clear item is not reported as handled by this
        // code.
        return super.onOptionsItemSelected(item)
    }
}
