/*
 * Screen for choosing metro stations. Search text is sent to the ViewModel, whose station list
 * fills one RecyclerView, and the selected stations in its filter show as deletable chips in a
 * second one. The fragment holds no selection state of its own: it renders LiveData and passes
 * text changes, chip deletions and the clear menu action back to the ViewModel. The text listener
 * is added in onResume and removed in onPause, so queries are sent only while the screen is in the
 * foreground.
 */
package ru.melrivel.app2.ui.screen.metro_station.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.hide
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.components.models.filter.DataFilter
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.ui.edittext.OnTextChangedListener
import ru.melrivel.app2.shared.core.ui.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.ui.screen.metro_station.item.ItemMetroStationChip

/**
 * Фрагмент для выбора станций метро
 */
class MetroStationFragment : ScreenOpenDetectorFragment<MetroStationFragmentViewModel>() {
    override val viewModel: MetroStationFragmentViewModel by viewModel<MetroStationFragmentViewModelImpl>()

    override val layoutId: Int
        get() = R.layout.fragment_metro_station

    /**
     * Both adapters start empty and are filled only by the LiveData observers set up in
     * onViewCreated.
     */
    private val adapter = BaseRecyclerAdapter(emptyList())
    private val chipsAdapter = BaseRecyclerAdapter(emptyList())

    /**
     * Kept in a field so that onPause removes the same instance onResume added; null text is
     * passed on as a null query.
     */
    private val onSearchBarTextChanged = OnTextChangedListener { text ->
        viewModel.onSearchMetroStationQuery(text?.toString())
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the clear action never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {
            findViewById<RecyclerView>(R.id.recycler_metro_station).adapter = adapter
            findViewById<RecyclerView>(R.id.chips_recycler).adapter = chipsAdapter
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment itself may stay alive.
        viewModel.filterData.observe(viewLifecycleOwner) { onFilterChanged(it) }
        viewModel.listData.observe(viewLifecycleOwner) { viewModels ->
            // Обновляем список через DiffUtil
            adapter.replaceWithDiffUtil(viewModels, false)
        }
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) requireView().findViewById<ProgressBar>(R.id.progress_metro_station).show()
            else requireView().findViewById<ProgressBar>(R.id.progress_metro_station).hide(true)

        }
        requireView().findViewById<MaterialButton>(R.id.button_confirm).setOnClickListener {
            // The ViewModel already holds the selection, so confirming only pops back; if
            // navController is null, nothing happens.
            navController?.navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextInputEditText>(R.id.search)
            .addTextChangedListener(onSearchBarTextChanged)
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<TextInputEditText>(R.id.search)
            .removeTextChangedListener(onSearchBarTextChanged)
    }
    //endregion

    // region Chips
    private fun onFilterChanged(filterData: DataFilter) {
        // Each selected station becomes a chip whose delete callback goes to the ViewModel. For
        // example, three selected stations give three chips, and the chip list then scrolls to
        // position 2.
        val newChips = filterData.dataFilterMetroStationList.map { metroStationData ->
            ItemMetroStationChip(metroStationData, onDelete = ::onChipItemDelete)
        }
        chipsAdapter.replaceWithDiffUtil(newChips, true)
        // При обновлении цепочки сразу скроллим к последнему элементу
        if (chipsAdapter.itemCount > 0) {
            requireView().findViewById<RecyclerView>(R.id.chips_recycler)
                .scrollToPosition(chipsAdapter.itemCount - 1)
        }
    }

    private fun onChipItemDelete(data: DataMetroStation) {
        viewModel.onMetroStationItemChipDeleteClick(data)
    }
    // endregion

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.metro_station, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.clear -> viewModel.resetMetroStation()
        }
        // The superclass result is returned for every item, including clear.
        return super.onOptionsItemSelected(item)
    }
}
