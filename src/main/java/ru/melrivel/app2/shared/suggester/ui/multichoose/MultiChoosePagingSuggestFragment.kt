package ru.melrivel.app2.shared.suggester.ui.multichoose

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import extensions.findNavController
import extensions.viewBindingFragment
import navigation.setupNavigation
import ru.melrivel.app2.shared.suggester.R
import ru.melrivel.app2.shared.suggester.databinding.FragmentSuggestMultiChooseBinding
import ru.melrivel.app2.shared.suggester.ui.base.BasePagingSuggestFragment
import ru.melrivel.app2.components.models.Selected as SuggestItem
import utils.sizeOf
import viewmodel.MultiChooseViewModel
import views.attachDelegate

abstract class MultiChoosePagingSuggestFragment<T : SuggestItem, VM : MultiChooseViewModel<T>> :
    BasePagingSuggestFragment<T, VM, FragmentSuggestMultiChooseBinding>() {

    /**
     * The binding is bound to the view inflated from getLayoutId, so both must refer to the same
     * multi-choose layout.
     */
    final override val binding: FragmentSuggestMultiChooseBinding
            by viewBindingFragment(FragmentSuggestMultiChooseBinding::bind)

    final override fun getSearchInput(): EditText = binding.layoutSuggest.etSuggestInput
    final override fun getEmptyView(): View = binding.layoutSuggest.tvSearchSuggestEmpty
    final override fun getRecyclerView(): RecyclerView = binding.layoutSuggest.rvSuggestResult

    final override val layoutId: Int = R.layout.fragment_suggest_multi_choose

    final override fun initObservers() {
        super.initObservers()

        viewModel.allCheckedEvent.observe(viewLifecycleOwner, ::setAllChecked)

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            // Leaves the screen by popping this fragment off the navigation back stack.
            findNavController().popBackStack()
        }
    }

    // Rebinds every item with the new checked state as payload
    private fun setAllChecked(isChecked: Boolean) {
        for (position in 0 until sizeOf(adapter.items)) {
            // Passing the flag as a payload lets the adapter do a partial rebind instead of a full
            // one. With no items the loop does nothing.
            adapter.notifyItemChanged(position, isChecked)
        }
    }

    final override fun setupLoadState() {
        binding.layoutSuggest.toolbar.setupNavigation(findNavController())
    }

    final override fun setLoading(isLoading: Boolean) {
        binding.layoutSuggest.progress.isVisible = isLoading
    }

    final override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.reset, menu)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for other ids leaves those items to other handlers, such as toolbar
        // navigation.
        return when (item.itemId) {
            R.id.reset -> {
                viewModel.reset()
                true
            }
            else -> false
        }
    }

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is never invoked, and the reset
        // item never appears.
        setHasOptionsMenu(true)

        binding.containerButtons.attachDelegate()
        // Apply defers to the view model. Closing happens only once closeEvent fires.
        binding.btnApply.setOnClickListener {
            viewModel.clearAndUpdate()
        }
    }
}
