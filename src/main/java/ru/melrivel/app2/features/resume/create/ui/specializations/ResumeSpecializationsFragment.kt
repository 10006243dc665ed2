/*
 * Shows a specialization picker that switches one RecyclerView between flex-wrapped search results
 * and expandable groups of tag items. The view model's uiState is split into four MediatorLiveData
 * streams: search mode, search results, groups, and button progress. Each stream forwards a value
 * only when its slice changes, so each renderer runs only for its own part of the state. Tag
 * toggles and group expand clicks go back to the view model, and the state it emits next redraws
 * the lists. When selectedSpecializationsState emits, the selection is sent back as a result keyed
 * by this class's simple name.
 */
package ru.melrivel.app2.features.resume.create.ui.specializations

import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.fragment.navArgs
import binding.FragmentResumeSpecializationsBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import un.ResumeItemDecoration
import items.ExpandableHeader
import items.LoadingGroup
import app.expand.LoadingItem
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.parameter.parametersOf
import result.sendResult
import resume.specializations.ResumeSpecializationsFragmentArgs
import resume.specializations.SpecializationsTextWatcher
import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.presentation.specializations.ResumeSpecializationsViewModelImpl
import ru.melrivel.app2.features.resume.create.ui.specializations.state.ResumeSpecializationGroupUIState
import ru.melrivel.app2.features.resume.create.ui.specializations.state.ResumeSpecializationUIState
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import app.ui.items3.FlexTagItem

class ResumeSpecializationsFragment : BaseVMFragment<ResumeSpecializationsViewModelImpl, FragmentResumeSpecializationsBinding>() {

    override val layoutId: Int = R.layout.fragment_resume_specializations

    /**
     * The specializations from the navigation arguments seed the view model. The lambda runs
     * lazily on first access, once the arguments are available.
     */
    override val viewModel by stateViewModel<ResumeSpecializationsViewModelImpl> {
        parametersOf(navArgs.specializations)
    }

    override val hasBackNavigation: Boolean = false

    override val binding by viewBinding(FragmentResumeSpecializationsBinding::bind)

    /**
     * Created enabled, so while it is registered it takes every back press instead of the default
     * navigation and lets the view model decide what happens.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClick()
            // Hide the keyboard opened for the search field
            val activity = requireActivity()
            val view: View? = binding.searchEditText
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow((view ?: View(activity)).windowToken, 0)
            // Clearing focus after hiding the keyboard keeps the field from reopening it when
            // focus returns.
            binding.searchEditText.clearFocus()
        }
    }

    private val navArgs by navArgs<ResumeSpecializationsFragmentArgs>()

    /**
     * Holds either searchGroup or contentGroup, never both; onSearchModeChanged swaps them.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Both sections are fragment fields, so they outlive a recreated view, and each update diffs
     * against what they held before.
     */
    private val searchGroup by lazy { Section() }

    private val contentGroup by lazy { Section() }

    private val layoutManagerSearch by lazy { FlexboxLayoutManager(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and a recreated view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        with(binding.contentRecyclerView) {
            adapter = this@ResumeSpecializationsFragment.adapter
            layoutManager = FlexboxLayoutManager(requireContext())

            // Gives the selected-item and group-header layouts equal spacing above and below.
            addItemDecoration(
                ResumeItemDecoration(
                    listOf(R.layout.item_specialization_item_selected, R.layout.item_specialization_group),
                    top = resources.getDimensionPixelSize(2131165891),
                    bottom = resources.getDimensionPixelSize(2131165891),
                )
            )
            // The tag layout gets spacing on its top and right sides, so wrapped tags are spaced
            // across both rows and columns.
            val tagSpacing = resources.getDimensionPixelSize(2131165889)
            addItemDecoration(
                ResumeItemDecoration(
                    listOf(2131558641),
                    top = tagSpacing,
                    right = tagSpacing,
                )
            )
        }

        binding.submitActionButton.setOnClickListener { viewModel.onSubmitClick() }
        binding.contentOpenButton.setOnClickListener { viewModel.onClearClick() }
        binding.searchEditText.addTextChangedListener(SpecializationsTextWatcher(this, binding.searchEditText))

        // Each block below re-emits a part of the UI state only when it differs from the last emitted value
        val isSearchData = MediatorLiveData<Boolean>()
        var isSearchForced = false
        isSearchData.addSource(viewModel.uiState) { state ->
            val previous = isSearchData.value
            val isSearch = state.isSearching
            // The first state always passes because previous is null; after that only a change
            // does. For example, isSearching true, true, false delivers only true and then false.
            if (isSearchForced || previous == null || previous != isSearch) {
                isSearchForced = false
                isSearchData.value = isSearch
            }
        }
        // LiveData redelivers its latest value to a new observer, so a recreated view restores the
        // current mode.
        isSearchData.observe(viewLifecycleOwner, ::onSearchModeChanged)

        val searchResultData = MediatorLiveData<Pair<List<ResumeSpecializationUIState>, Set<ResumeSpecialization>>>()
        var searchResultForced = false
        searchResultData.addSource(viewModel.uiState) { state ->
            val previous = searchResultData.value
            // The pair is compared with equals, so a change to either the result list or the
            // selected set causes a re-render.
            val searchResult = state.specializations to state.selected
            if (searchResultForced || previous == null || previous != searchResult) {
                searchResultForced = false
                searchResultData.value = searchResult
            }
        }
        searchResultData.observe(viewLifecycleOwner, ::onSearchResultChanged)

        val contentData = MediatorLiveData<Pair<List<ResumeSpecializationGroupUIState>, Set<ResumeSpecialization>>>()
        var contentForced = false
        contentData.addSource(viewModel.uiState) { state ->
            val previous = contentData.value
            // Including the selected set means toggling a tag re-renders the groups, even when the
            // group list itself is unchanged.
            val content = state.groups to state.selected
            if (contentForced || previous == null || previous != content) {
                contentForced = false
                contentData.value = content
            }
        }
        contentData.observe(viewLifecycleOwner, ::onSpecializationGroupsChanged)

        val buttonProgressData = MediatorLiveData<Boolean>()
        var buttonProgressForced = false
        buttonProgressData.addSource(viewModel.uiState) { state ->
            val previous = buttonProgressData.value
            val isButtonProgress = state.isButtonProgress
            if (buttonProgressForced || previous == null || previous != isButtonProgress) {
                buttonProgressForced = false
                buttonProgressData.value = isButtonProgress
            }
        }
        // Disabling the button while progress shows keeps submit from being tapped again.
        buttonProgressData.observe(viewLifecycleOwner) { isButtonProgress ->
            binding.submitActionButton.isEnabled = !isButtonProgress
            if (isButtonProgress) {
                binding.submitActionButton.showProgress()
            } else {
                binding.submitActionButton.hideProgress()
            }
        }

        // The selection is copied into an ArrayList, a type the bundle can store. The key
        // "specializations" is the name the receiver reads.
        viewModel.selectedSpecializationsState.observe(viewLifecycleOwner) { selectedSpecializations ->
            sendResult(
                bundleOf("specializations" to ArrayList(selectedSpecializations)),
                this@ResumeSpecializationsFragment,
                this@ResumeSpecializationsFragment::class.java.simpleName,
            )
        }
    }

    /**
     * The whole adapter content is replaced rather than diffed, because the two modes share no
     * items.
     */
    private fun onSearchModeChanged(isSearch: Boolean) {
        with(adapter) {
            if (isSearch) {
                clear()
                add(searchGroup)
            } else {
                // Clearing the text also notifies the search watcher, so leaving search resets the
                // query.
                binding.searchEditText.setText(null)
                clear()
                add(contentGroup)
            }
        }
        // The info label and clear button belong only to the group view and are hidden during
        // search.
        binding.infoLabelTextView.isVisible = !isSearch
        binding.contentOpenButton.isVisible = !isSearch
    }

    private fun onSearchResultChanged(
        searchResultWithSelected: Pair<List<ResumeSpecializationUIState>, Set<ResumeSpecialization>>
    ) {
        // Checked state is worked out by looking up each result in the selected set, so it depends
        // on how ResumeSpecialization defines equality.
        val (searchResult, selectedSpecializations) = searchResultWithSelected
        val items = searchResult.map { item ->
            when (item) {
                is ResumeSpecializationUIState.Item -> FlexTagItem(
                    id = item.item.id,
                    title = item.item.name,
                    checked = selectedSpecializations.contains(item.item),
                    onCheckedChange = { _, isSelected ->
                        viewModel.toggleSpecialization(item.item, isSelected)
                    }
                )
                // A placeholder row is shown while results load.
                ResumeSpecializationUIState.Loading -> LoadingItem()
            }
        }
        // Section.update diffs the new items against the old ones, so only rows that changed are
        // rebound.
        searchGroup.update(items)
    }

    private fun onSpecializationGroupsChanged(
        contentWithSelected: Pair<List<ResumeSpecializationGroupUIState>, Set<ResumeSpecialization>>
    ) {
        val (content, selectedSpecializations) = contentWithSelected
        // The selected count fills the label's format string; for example, three selected
        // specializations pass 3.
        binding.infoLabelTextView.text = getString(2132018619, selectedSpecializations.size)
        // isInvisible keeps the button's space when nothing is selected, so the layout does not
        // shift as the selection empties and fills.
        binding.contentOpenButton.isInvisible = selectedSpecializations.isEmpty()

        val items = content.map { item ->
            when (item) {
                is ResumeSpecializationGroupUIState.Item -> {
                    // The header subtitle lists only the selected children, in the order the
                    // group's children are kept.
                    val parent = ExpandableHeader(
                        title = item.item.root.name,
                        titles = item.item.children.filter { it in selectedSpecializations }.map { it.name },
                        onClick = { isExpanded ->
                            viewModel.toggleExpanded(item.item, isExpanded)
                        }
                    )
                    // Expansion comes from the UI state, so a rebuilt group opens or closes as the
                    // view model says. Header clicks report the new state through toggleExpanded.
                    val group = ExpandableGroup(parent, item.isExpanded).apply {
                        addAll(
                            item.item.children.map { child ->
                                FlexTagItem(
                                    id = child.id,
                                    title = child.name,
                                    checked = child in selectedSpecializations,
                                    onCheckedChange = { _, isSelected ->
                                        viewModel.toggleSpecialization(child, isSelected)
                                    },
                                )
                            }
                        )
                    }
                    group
                }
                // A placeholder group stands in while the groups load.
                ResumeSpecializationGroupUIState.Loading -> LoadingGroup()
            }
        }
        // Diffing here keeps unchanged groups and their tags bound when only the selection
        // changes.
        contentGroup.update(items)
    }

}
