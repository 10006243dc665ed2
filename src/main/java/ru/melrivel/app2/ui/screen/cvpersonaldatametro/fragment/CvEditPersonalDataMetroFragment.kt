/*
 * Lets the user search metro stations and pick several, shown as a scrolling station list plus a
 * row of chips for the current selection. Each search keystroke goes to the view model as a query
 * string. The view model answers through LiveData: the list items, a loading flag that swaps the
 * list for a progress bar, and the selected stations that become chips. Deleting a chip and the
 * clear menu item go back to the view model as calls. The confirm button only hides the keyboard
 * and navigates up.
 */
package ru.melrivel.app2.ui.screen.cvpersonaldatametro.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.ui.edittext.OnTextChangedListener
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.databinding.FragmentCvEditPersonalDataMetroBinding
import ru.melrivel.app2.shared.adapter.BaseRecyclerAdapter
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind
import ru.melrivel.app2.ui.screen.metrostation.item.ItemMetroStationChip

class CvEditPersonalDataMetroFragment : BaseVMFragment<CvEditPersonalDataMetroFragmentViewModel, FragmentCvEditPersonalDataMetroBinding>() {

    override val increaseScreenCountForRating: Boolean = false

    override val binding: FragmentCvEditPersonalDataMetroBinding by viewBind(FragmentCvEditPersonalDataMetroBinding::bind)

    override val viewModel: CvEditPersonalDataMetroFragmentViewModel by viewModel<CvEditPersonalDataMetroFragmentViewModelImpl>()

    override val layoutId: Int = R.layout.fragment_cv_edit_personal_data_metro

    /**
     * ADJUST_RESIZE shrinks the window while the keyboard is open, and STATE_HIDDEN keeps the
     * keyboard closed when the screen opens.
     */
    override val softInputMode: Int =
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    /**
     * Both adapters belong to the fragment, not to its view, so onViewCreated reattaches the same
     * instances after the view is recreated.
     */
    private val adapter = BaseRecyclerAdapter(emptyList())

    private val chipsAdapter = BaseRecyclerAdapter(emptyList())

    /**
     * Kept as one field so onPause removes the very object onResume added; a fresh lambda there
     * would never match. Null text reaches the view model as a null query.
     */
    private val onSearchBarTextChanged =
        OnTextChangedListener { text -> viewModel.onSearchMetroStationQuery(text?.toString()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerMetroStation.adapter = adapter
        binding.chipsRecycler.adapter = chipsAdapter
        binding.buttonConfirm.setOnClickListener {
            activity?.hideKeyboard()
            findNavController().navigateUp()
        }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not duplicated when it is rebuilt.
        viewModel.listData.observe(viewLifecycleOwner) { cities ->
            adapter.replaceWithDiffUtil(cities, isToBottom = true)
            adapter.notifyDataSetChanged()
        }
        viewModel.isLoading().observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.selectedMetroStationData.observe(viewLifecycleOwner) { onSelectedMetroStationsChanged(it) }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.recyclerMetroStation.hide()
            binding.progressMetroStation.show()
        } else {
            binding.recyclerMetroStation.show()
            binding.progressMetroStation.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached only while resumed. Search text restored into the field before
        // onResume therefore sends no query.
        binding.search.addTextChangedListener(onSearchBarTextChanged)
    }

    override fun onPause() {
        super.onPause()
        binding.search.removeTextChangedListener(onSearchBarTextChanged)
    }

    private fun onSelectedMetroStationsChanged(selectedStations: List<DataMetroStation>) {
        // Each station becomes a chip whose delete action leads back to
        // onMetroStationItemChipDeleteClick.
        chipsAdapter.replaceWithDiffUtil(selectedStations.map { ItemMetroStationChip(it, deleteHandler = ::onChipItemDelete) }, isToBottom = true)
        // This guard is needed because an empty selection would give position -1. With three chips
        // the recycler scrolls to index 2, the last chip.
        if (chipsAdapter.itemCount > 0) {
            binding.chipsRecycler.scrollToPosition(chipsAdapter.itemCount - 1)
        }
    }

    private fun onChipItemDelete(item: DataMetroStation) {
        viewModel.onMetroStationItemChipDeleteClick(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.metro_station, menu)
    }

    /**
     * The clear item resets the selection, but the result still comes from super, so the item is
     * not reported as consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.clear) {
            viewModel.resetMetroStation()
        }
        return super.onOptionsItemSelected(item)
    }
}
