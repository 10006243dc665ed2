/*
 * Shows a list of subway lines with selectable stations below an input row, and passes every user
 * action to a view model. The view model's subwayLines are rendered into a Groupie section. An
 * emission on showSubwaySuggest opens the suggest screen, and close navigates up. Selections made
 * on the suggest screen come back through an activity-scoped shared view model and are passed on
 * once per distinct object. The list's bottom padding follows the apply button's height plus its
 * vertical margins.
 */
package ru.melrivel.app2.features.search.ui.subwayradius.subway

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import navigation.directions.ActionSubwayRadiusToSubwaySuggest
import ru.melrivel.app2.features.search.ui.items.SubwayInputItem
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.domain.models.SubwayLine
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.databinding.FragmentSubwayBinding
import ru.melrivel.app2.features.search.presentation.subwayradius.subway.SubwayFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.items.SubwayLineGroup
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.features.search.presentation.suggest.location.SubwayRadiusSharedViewModelImpl
import ru.melrivel.app2.features.search.presentation.subwayradius.subway.SubwayFragmentViewModel

class SubwayFragment : BaseVMFragment<SubwayFragmentViewModel, FragmentSubwayBinding>() {
    companion object {}

    override val binding: FragmentSubwayBinding by viewBinding(FragmentSubwayBinding::bind)
    /**
     * The view model gets a flag read from the fragment arguments; with no arguments or no such
     * key it gets false.
     */
    override val viewModel: SubwayFragmentViewModel by viewModel<SubwayFragmentViewModelImpl> {
        parametersOf(arguments?.getBoolean("isFromQuickFilter") ?: false)
    }
    /**
     * Shared through Koin's sharedViewModel, so it is scoped to the host activity and outlives
     * this fragment's view, which lets it carry selections back from the suggest screen.
     */
    private val sharedViewModel: SubwayRadiusSharedViewModelImpl by sharedViewModel()
    /**
     * Holds only the line groups, so it can be updated or cleared without touching the input row
     * added before it.
     */
    private val linesAdapter: Section = Section()
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        // Added once at construction, so the input row stays at adapter position 0 across every
        // line update.
        add(SubwayInputItem(-100L) { viewModel.onInputClick() })
        add(linesAdapter)
    }
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * LiveData redelivers its current value to each new view-lifecycle observer, for example after
     * returning from the suggest screen. This field lives on the fragment, not the view, so it
     * survives that and stops the same value being applied twice.
     */
    private var lastHandledSuggestSubway: Any? = null
    val isKeepsToolbar: Boolean
        get() = false
    override val layoutId: Int
        get() = R.layout.fragment_subway

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_7f0f0005, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the apply item is handled here; returning false leaves every other item to other
        // handlers.
        if (item.itemId != R.id.id_7f0a0280) {
            return false
        }
        viewModel.onApplyFilterClick()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true)
        // This is lateinit and created here, so the scroll callback built in onSubwayLinesUpdated
        // depends on onViewCreated having run first.
        layoutManager = LinearLayoutManager(requireContext())
        with(binding.rvSubwayLines) {
            setAdapter(this@SubwayFragment.adapter)
            setLayoutManager(this@SubwayFragment.layoutManager)
            // Both the list and the button recompute the padding, so a change in either layout
            // updates it.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateListPadding() }
        }
        with(binding.btnApplyMetroFilter) {
            setOnClickListener { viewModel.onApplyFilterClick() }
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateListPadding() }
        }
        // The view model observes the view's lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewModel.subwayLines.observe(viewLifecycleOwner, ::onSubwayLinesUpdated)
        viewModel.showSubwaySuggest.observe(viewLifecycleOwner) { suggestObject ->
            findNavController().safeNavigate(ActionSubwayRadiusToSubwaySuggest(suggestObject))
        }
        viewModel.close.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        sharedViewModel.selectedSuggestSubway.observe(viewLifecycleOwner) {
            // This is a reference comparison, so an equal but newly created object is still passed
            // on.
            if (it !== lastHandledSuggestSubway) {
                lastHandledSuggestSubway = it
                viewModel.onManySelectFromSuggest(it)
            }
        }
    }

    private fun onSubwayLinesUpdated(lines: List<SubwayLine>?) {
        // A null or empty list clears the section, leaving only the input row.
        if (lines != null && !lines.isEmpty()) {
            linesAdapter.update(
                lines.map { line ->
                    SubwayLineGroup(
                        line,
                        { viewModel.onLineSelectedChange(it) },
                        { station, isSelected ->
                            viewModel.onStationSelectedChange(station, isSelected)
                        },
                        { lineItem ->
                            // scroll so that the expanded line is at the top of the list
                            val position = adapter.getAdapterPosition(lineItem)
                            // The position counts across the whole adapter, so the first line
                            // group is at 1, after the input row. A negative value means the item
                            // was not found, and the scroll is skipped.
                            if (position >= 0) {
                                layoutManager.scrollToPositionWithOffset(position, 0)
                            }
                        }
                    )
                }
            )
        } else {
            linesAdapter.clear()
        }
    }

    // keeps the last list items visible above the apply button
    fun updateListPadding() {
        with(binding.rvSubwayLines) {
            // Only the bottom padding changes. For example, a 120px button with margins of 16 and
            // 24 gives 160. Margins count as 0 if the params are not MarginLayoutParams.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                binding.btnApplyMetroFilter.height + ((binding.btnApplyMetroFilter.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((binding.btnApplyMetroFilter.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            )
        }
    }
}
