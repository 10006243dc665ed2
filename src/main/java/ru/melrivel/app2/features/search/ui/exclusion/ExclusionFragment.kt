/*
 * Lets the user build a list of excluded words: the fragment sends text edits, clicks, the
 * keyboard Done action and toolbar menu clicks to the view model, and draws what the view model
 * publishes. The word list goes to a Groupie adapter, and each item gets a callback that passes
 * its word to onRemoveWord. The inputting word is written back to the field, cleanEditText empties
 * it and showFilter leaves the screen. Every observer is bound to viewLifecycleOwner, so the
 * observers stop when the view is destroyed, even though the fragment lives on.
 */
package ru.melrivel.app2.features.search.ui.exclusion

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.SimpleItemAnimator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.banner.items.WordItem
import lifecycle2.FragmentLazyValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extensions.hideKeyboard
import ru.melrivel.app2.components.ui.extensions.addOnTextChangedListener
import ru.melrivel.app2.databinding.FragmentExclusionFilterBinding
import ru.melrivel.app2.features.search.presentation.exclusion.ExclusionFragmentViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment
import ru.melrivel.app2.features.search.presentation.exclusion.ExclusionFragmentViewModel

class ExclusionFragment :
    BaseVMFragment<ExclusionFragmentViewModel, FragmentExclusionFilterBinding>() {

    override val binding: FragmentExclusionFilterBinding by viewBindingFragment(FragmentExclusionFilterBinding::bind)

    override val viewModel: ExclusionFragmentViewModel by viewModel<ExclusionFragmentViewModelImpl>()

    private val adapter: GroupAdapter<GroupieViewHolder> by FragmentLazyValue(this) {
        GroupAdapter<GroupieViewHolder>()
    }

    fun isKeepsToolbar() = false

    override val layoutId: Int = R.layout.fragment_exclusion_filter

    override val hasBackNavigation = false

    private fun onToolbarReady() {
        binding.toolbarExclusion.setupWithNavController(findNavController())
    }

    override fun onStop() {
        super.onStop()
        // Closes the soft keyboard when the screen stops, so it does not stay open over the next
        // destination.
        requireActivity().hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        onToolbarReady()
        // The listener never checks the item id, so a click on any toolbar menu item clears the
        // words; returning true marks the click as handled.
        binding.toolbarExclusion.setOnMenuItemClickListener {
            viewModel.onClearClick()
            true
        }
        binding.rvExclusionWords.adapter = adapter
        (binding.rvExclusionWords.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.btnApplyExclusionFilter.setOnClickListener {
            viewModel.onAcceptClick()
        }
        binding.excludedLayout.setOnClickListener {
            viewModel.onAddWordClick()
        }
        binding.etExclusionInput.addOnTextChangedListener {
            // Null text is sent as an empty string, so the view model always gets a non-null word.
            viewModel.onWordChange(it?.toString().orEmpty())
        }
        binding.etExclusionInput.setOnClickListener {
            viewModel.onInputClick()
        }
        binding.etExclusionInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onAddWordClick()
                requireActivity().hideKeyboard()
            }
            // Returning false leaves the action unconsumed, so the default handling for the action
            // still runs.
            false
        }
        binding.etExclusionInput.clearFocus()
        viewModel.excludedWords.observe(viewLifecycleOwner) { words ->
            adapter.update(words!!.map { word -> WordItem(word) { viewModel.onRemoveWord(it) } }, true)
        }
        viewModel.inputtingWord.observe(viewLifecycleOwner) { text ->
            if (binding.etExclusionInput.text?.toString() != text) {
                binding.etExclusionInput.setText(text)
            }
        }
        viewModel.cleanEditText.observe(viewLifecycleOwner) {
            binding.etExclusionInput.text?.clear()
        }
        viewModel.showFilter.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }
}
