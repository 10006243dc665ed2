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
import app.banner.items.SearchHintItem
import app.models.SubwayLine
import navigation.navigateSafe
import observers.ViewModelObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.databinding.FragmentSubwayBinding
import ru.melrivel.app2.features.search.presentation.subwayradius.subway.SubwayFragmentViewModelImpl
import ru.melrivel.app2.features.search.ui.items.SubwayLineGroup
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import shared.SharedSubwayViewModel
import app.subway.SubwayViewModel

class SubwayFragment : BaseVMFragment<SubwayViewModel, FragmentSubwayBinding>() {
    companion object

    override val binding: FragmentSubwayBinding by viewBinding(FragmentSubwayBinding::bind)
    override val viewModel: SubwayViewModel by viewModel<SubwayFragmentViewModelImpl> {
        parametersOf(arguments?.getBoolean("isFromQuickFilter") ?: false)
    }
    private val sharedViewModel: SharedSubwayViewModel by sharedViewModel()
    private val linesAdapter: Section = Section()
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        add(SearchHintItem { viewModel.onHintClick() })
        add(linesAdapter)
    }
    private lateinit var layoutManager: LinearLayoutManager
    override val isKeepsToolbar: Boolean
        get() = false
    override val layoutId: Int
        get() = 2131558602

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(2131689477, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != 2131362432) {
            return false
        }
        viewModel.onActionClick()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        layoutManager = LinearLayoutManager(requireContext())
        with(binding.rvSubwayLines) {
            setAdapter(this@SubwayFragment.adapter)
            setLayoutManager(this@SubwayFragment.layoutManager)
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateListPadding() }
        }
        with(binding.btnApplyMetroFilter) {
            setOnClickListener { viewModel.onActionClick() }
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateListPadding() }
        }
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        viewModel.subwayLines.observe(viewLifecycleOwner, ::onSubwayLinesUpdated)
        viewModel.openSubwaySuggest.observe(viewLifecycleOwner) { suggestObject ->
            findNavController().navigateSafe(ActionSubwayRadiusToSubwaySuggest(suggestObject))
        }
        viewModel.closeScreen.observe(viewLifecycleOwner) {
            findNavController().p()
        }
        sharedViewModel.result.observe(viewLifecycleOwner, ViewModelObserver(this, 2))
    }

    private fun onSubwayLinesUpdated(lines: List<SubwayLine>?) {
        if (lines != null && !lines.isEmpty()) {
            linesAdapter.update(
                lines.map { line ->
                    SubwayLineGroup(
                        line,
                        { viewModel.onLineClick(it) },
                        { station, isSelected ->
                            viewModel.onStationCheckChanged(station, isSelected)
                        },
                        { lineItem ->
                            // scroll so that the expanded line is at the top of the list
                            val position = adapter.getAdapterPosition(lineItem)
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
    private fun updateListPadding() {
        with(binding.rvSubwayLines) {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                binding.btnApplyMetroFilter.height + ((binding.btnApplyMetroFilter.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((binding.btnApplyMetroFilter.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            )
        }
    }
}
