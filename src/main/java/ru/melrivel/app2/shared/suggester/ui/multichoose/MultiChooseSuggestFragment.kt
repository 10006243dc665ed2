/*
 * Provides a multi-select suggestion screen over a paged list. It wires the shared binding's
 * input, empty view, list and progress bar into the base fragment, and forwards reset and apply
 * actions to clearSelection and confirm. The view model drives the UI back through setAllChecked,
 * which re-notifies each row, and close, which pops the back stack. initObservers and
 * onViewCreated stay open, so subclasses can extend them but must call super to keep this wiring.
 */
package ru.melrivel.app2.shared.suggester.ui.multichoose

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.navigation.ui.setupWithNavController
import androidx.appcompat.widget.AppCompatTextView
import ru.melrivel.app2.shared.suggester.R
import ru.melrivel.app2.shared.suggester.databinding.FragmentSuggestMultiChooseBinding
import ru.melrivel.app2.shared.suggester.ui.base.BaseSingleListSuggestFragment
import ru.melrivel.app2.components.models.Selected
import viewmodel.MultiChooseSuggestViewModel

abstract class MultiChooseSuggestFragment<T : Selected, VM : MultiChooseSuggestViewModel<T>> :
    BaseSingleListSuggestFragment<T, VM, FragmentSuggestMultiChooseBinding>() {

    final override val binding: FragmentSuggestMultiChooseBinding
            by viewBinding(FragmentSuggestMultiChooseBinding::bind)

    final override fun getEditText(): EditText = binding.suggest.etSuggestInput
    final override fun getEmptyView(): AppCompatTextView? = binding.suggest.tvSearchSuggestEmpty
    final override fun getRecyclerView(): RecyclerView = binding.suggest.rvSuggestResult

    final override val layoutId: Int = R.layout.fragment_suggest_multi_choose

    override fun initObservers() {
        super.initObservers()

        // Tied to viewLifecycleOwner so observers end with the view and are not stacked when it is
        // recreated.
        viewModel.setAllChecked
            .observe(
                viewLifecycleOwner,
                ::setAllChecked
            )

        viewModel.close
            .observe(viewLifecycleOwner) {
                findNavController().popBackStack()
            }
    }

    // Rebinds every item with the new checked state as payload
    private fun setAllChecked(isChecked: Boolean) {
        // Covers only rows present in the adapter now; an empty list notifies nothing. Passing the
        // Boolean as payload allows a partial rebind of each row.
        for (position in 0 until adapter.itemCount) {
            adapter.notifyItemChanged(position, isChecked)
        }
    }

    final override fun setupLoadState() {
        // Only connects the toolbar's title and up button to the navigation controller.
        binding.suggest.toolbar.setupWithNavController(findNavController())
    }

    final override fun setLoading(isLoading: Boolean) {
        // Shows the progress indicator exactly while loading is true.
        binding.suggest.progress.isVisible = isLoading
    }

    final override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        inflater.inflate(R.menu.reset, menu)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returns true only for reset; false leaves other items to other handlers.
            R.id.reset -> {
                viewModel.clearSelection()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Required for onCreateOptionsMenu to run and show the reset item.
        setHasOptionsMenu(true)

        binding.btnApplyFilter.setOnClickListener {
            viewModel.confirm()
        }
    }
}
