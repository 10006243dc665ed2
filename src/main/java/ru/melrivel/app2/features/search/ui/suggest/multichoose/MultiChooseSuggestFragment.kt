/*
 * Base screen for picking several filter values from a suggestion list. The toolbar is tied to
 * navigation, a menu item clears the choice and a bottom button applies it; both actions are
 * forwarded to the view model. The view model answers through two streams: one sets the checked
 * state of every item in the list, the other closes the screen. Subclasses choose the concrete
 * view model, while this class supplies the input field, list, empty view and item factory.
 */
package ru.melrivel.app2.features.search.ui.suggest.multichoose

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.shared.suggester.databinding.FragmentSuggestMultiChooseBinding
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.features.search.presentation.suggest.multichoose.MultiChooseSuggestFragmentViewModel
import ru.melrivel.app2.features.search.ui.items.BaseSuggestItem
import ru.melrivel.app2.features.search.ui.items.MultiChooseSuggestItem
import ru.melrivel.app2.features.search.ui.suggest.base.BaseSuggestFragment
import ru.melrivel.app2.shared.core.viewbinding.viewBind

/**
 * Фрагмент саджеста с множественным выбором.
 */
abstract class MultiChooseSuggestFragment<VM : MultiChooseSuggestFragmentViewModel> :
    BaseSuggestFragment<FilterData, VM, FragmentSuggestMultiChooseBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_suggest_multi_choose

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initObservers()
    }

    private fun initUi() {
        binding.suggest.apply {
            toolbar.setupWithNavController(findNavController())
            // Without this call the fragment gets no onCreateOptionsMenu callback, so the clear
            // item would not appear.
            setHasOptionsMenu(true)
        }

        // Keep the list's last items visible above the apply button
        val rvSuggestResult = binding.suggest.rvSuggestResult
        // Recomputed on every layout pass of the list. The bottom padding is the button height
        // plus its top and bottom margins, so a 48px button with 8px margins gives 64px.
        rvSuggestResult.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val height: Int = binding.btnApplyFilter.height + ((binding.btnApplyFilter.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            val bottom: Int = height + ((binding.btnApplyFilter.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            rvSuggestResult.setPadding(rvSuggestResult.paddingLeft, rvSuggestResult.paddingTop, rvSuggestResult.paddingRight, bottom)
        }

        binding.btnApplyFilter.setOnClickListener {
            viewModel.onApplyClick()
        }
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so these events reach only the current view and stop once
        // it is destroyed.
        viewModel.setAllChecked.observe(viewLifecycleOwner) { checked -> setAllChecked(checked) }
        viewModel.close.observe(viewLifecycleOwner) { onCloseEvent() }
    }

    /**
     * Goes through every adapter position and skips items of any other type. An empty adapter
     * leaves nothing to update.
     */
    private fun setAllChecked(isCheck: Boolean) {
        suggestResultAdapter.apply {
            repeat(itemCount) {
                (getItem(it) as? MultiChooseSuggestItem)?.notifyChanged(isCheck)
            }
        }
    }

    private fun onCloseEvent() {
        findNavController().navigateUp()
    }

    override val suggestInput: EditText
        get() = binding.suggest.etSuggestInput
    override val suggestResultList: RecyclerView
        get() = binding.suggest.rvSuggestResult
    override val suggestResultEmptyView: View
        get() = binding.suggest.tvSearchSuggestEmpty

    /**
     * Clicks on each item go straight to the view model through a method reference.
     */
    override fun createSuggestItem(data: SuggestResult<FilterData>): BaseSuggestItem =
        MultiChooseSuggestItem(requireContext(), data, viewModel::onSuggestItemClick)

    override val binding by viewBind(FragmentSuggestMultiChooseBinding::bind)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
    }

    /**
     * Returns true only for the clear item. Any other item returns false and is not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter_clear) {
            viewModel.onClearClick()
            return true
        }
        return false
    }
}
