/*
 * A bottom sheet that lists resumes in a Groupie adapter so the user can pick one to respond to a
 * vacancy, backed by a Koin view model built from the navigation arguments. onViewCreated sets up
 * the list and buttons, then observes separate slices of the view model state. Each slice passes
 * through distinctUntilChanged, so its handler runs only when that slice changes. The group
 * handlers rebuild the published and unpublished sections, and the selection handler walks the
 * built items to push their checked state. The loading and error flags switch view groups, with
 * the error switch animated on the sheet container.
 */
package ru.melrivel.app2.features.response.ui.resumes

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import ui.decoration.SingleTypeDividerDecoration
import ui.decoration.ViewTypeListDecoration
import adapters2.ExpandableGroupItem
import adapters2.ResumeItem
import adapters2.TitleItem
import response.ResponseVacancyArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resume2.ResumesResponseView
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.response.R
import ru.melrivel.app2.features.response.databinding.DialogFragmentResumesResponseBinding
import ru.melrivel.app2.features.response.presentation.resumes.ResumesResponseViewModelImpl
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMBottomSheetDialogFragment
import util.buildWithItems

class ResumesResponseBottomSheetDialogFragment :
    BaseVMBottomSheetDialogFragment<ResumesResponseView>() {

    override val layoutId: Int = R.layout.dialog_fragment_resumes_response

    private val args: ResponseVacancyArgs by navArgs()

    /**
     * The five navigation arguments go to the Koin definition in this order, so this list must
     * stay in step with how that definition reads its parameters.
     */
    private val viewModel: ResumesResponseView by viewModel<ResumesResponseViewModelImpl> {
        parametersOf(
            args.vacancyData,
            args.question,
            args.recommendationId,
            args.additionalParams,
            args.sourceAdditionalParams
        )
    }

    private val binding by viewBinding(DialogFragmentResumesResponseBinding::bind)

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Both sections live in one adapter with published added first, so published resumes always
     * sit above unpublished ones and each section can be replaced on its own.
     */
    private val publishedAdapter = Section()
    private val unpublishedAdapter = Section()
    private val concatAdapter = GroupieAdapter().apply {
        add(publishedAdapter)
        add(unpublishedAdapter)
    }

    private val expandInterpolator by lazy { AccelerateDecelerateInterpolator() }
    private val decelerateInterpolator by lazy { DecelerateInterpolator() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as? BottomSheetDialog)?.behavior?.run {
                isHideable = true
                // With skipCollapsed, the sheet opens fully expanded and a downward drag hides it
                // instead of stopping at a peek height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept in a field because the expand callback in onUnpublishedGroupChanged scrolls through
        // it.
        layoutManager = LinearLayoutManager(requireContext())

        // A non-null question switches the button to the application wording instead of the plain
        // response wording.
        binding.buttonResponse.text = getString(if (args.question != null) {
            R.string.response_form_button_application_send
        } else {
            R.string.response_form_button_response_send
        })

        binding.recyclerView.run {
            layoutManager = this@ResumesResponseBottomSheetDialogFragment.layoutManager
            adapter = concatAdapter

            itemAnimator?.run {
                // Short add and remove animations keep expanding and collapsing the unpublished
                // group quick.
                addDuration = 50
                removeDuration = 50
            }

            val spaceSize = resources.getDimensionPixelSize(R.dimen.cmp_space_vertical_xsmall)
            val dividerPadding = resources.getDimensionPixelSize(R.dimen.cmp_padding_screen_horizontal_common)
            val dividerHeight = resources.getDimensionPixelSize(R.dimen.cmp_divider_size_common)
            val dividerColor = ContextCompat.getColor(requireContext(), R.color.ui_separator)

            // Draws dividers only for items whose view type is the given layout resource, inset by
            // the horizontal screen padding.
            val dividerDecoration = SingleTypeDividerDecoration(
                dividerHeight,
                dividerColor,
                R.layout.layout_7f0d013d,
                dividerPadding,
                false,
                false
            )

            addItemDecoration(dividerDecoration)

            val spaceColor = ContextCompat.getColor(context, R.color.ui_secondary_hover)

            // Adds spacing filled with spaceColor, limited to the two listed layout view types.
            val spaceDecoration = ViewTypeListDecoration(
                spaceSize,
                spaceColor,
                viewTypes = listOf(R.layout.layout_7f0d013e, R.layout.layout_7f0d013f)
            )

            addItemDecoration(spaceDecoration)
        }

        binding.buttonResponse.setOnClickListener { viewModel.onResponseClicked() }
        binding.buttonRetry.setOnClickListener { viewModel.onRetryClicked() }
        binding.buttonClose.setOnClickListener { dismiss() }

        // Because of distinctUntilChanged, a change to loading alone does not rebuild the groups
        // or re-notify every item.
        viewModel.state.map { it.selectedResume }.distinctUntilChanged()
            .observe(viewLifecycleOwner, ::onSelectedResumeChanged)
        viewModel.state.map { it.publishedGroup }.distinctUntilChanged()
            .observe(viewLifecycleOwner, ::onPublishedGroupChanged)
        viewModel.state.map { it.unpublishedGroup }.distinctUntilChanged()
            .observe(viewLifecycleOwner, ::onUnpublishedGroupChanged)
        viewModel.state.map { it.loading }.distinctUntilChanged()
            .observe(viewLifecycleOwner, ::onLoadingStateChanged)
        viewModel.state.map { it.loadingError }.distinctUntilChanged()
            .observe(viewLifecycleOwner, ::onLoadingErrorStateChanged)
    }

    private fun onSelectedResumeChanged(selectedResume: Resume?) {
        // Each resume item gets its new checked state as a change payload
        for (position in 0 until concatAdapter.itemCount) {
            val item = concatAdapter.getItem(position)
            if (item is ResumeItem) {
                // A resume with a null id is never checked, even if the selected resume also has a
                // null id.
                val selected = item.resumeId != null && item.resumeId == selectedResume?.id
                item.notifyChanged(selected)
            }
        }
    }

    private fun onPublishedGroupChanged(publishedGroup: ResumeListGroup.Creatable?) {
        // A null group empties the section instead of leaving stale items.
        if (publishedGroup == null) {
            publishedAdapter.clear()
            return
        }

        val groupItem = createCreatableGroup(publishedGroup)

        // Section.update diffs the new list against the current one, so unchanged items are not
        // rebound.
        publishedAdapter.update(listOf(groupItem))
    }

    private fun onUnpublishedGroupChanged(unpublishedGroup: ResumeListGroup?) {
        if (unpublishedGroup == null) {
            unpublishedAdapter.clear()
            return
        }

        val groupItem = when (unpublishedGroup) {
            is ResumeListGroup.Creatable -> createCreatableGroup(unpublishedGroup)
            is ResumeListGroup.Expandable -> {
                val groupHeader = ExpandableGroupItem(
                    name = unpublishedGroup.name,
                    amount = unpublishedGroup.resumes.size,
                    onToggled = { position, expanded ->
                        (view?.parent as? ViewGroup)?.let {
                            val transition = AutoTransition()

                            transition.excludeChildren(binding.recyclerView, true)
                            transition.duration = if (expanded) 200 else 150
                            transition.interpolator = if (expanded) expandInterpolator else decelerateInterpolator

                            TransitionManager.beginDelayedTransition(it, transition)
                        }

                        if (expanded && position >= 0) {
                            layoutManager.scrollToPositionWithOffset(position, 0)
                        }

                        viewModel.setRefreshing(expanded)
                    }
                )
                // The initial expanded flag comes from state, so rebuilding the group after
                // another update keeps it open or closed as it was.
                val expandableGroup = ExpandableGroup(groupHeader, unpublishedGroup.expanded)

                unpublishedGroup.resumes.map { resume ->
                    createResumeItem(resume)
                }.let { expandableGroup.addAll(it) }

                expandableGroup
            }
        }

        unpublishedAdapter.update(listOf(groupItem))
    }

    private fun onLoadingStateChanged(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the loading views take no space while hidden.
        binding.groupLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun onLoadingErrorStateChanged(hasError: Boolean) {
        (view?.parent as? ViewGroup)?.let {
            val transition = AutoTransition()

            transition.excludeChildren(binding.recyclerView, true)
            transition.duration = 150
            transition.interpolator = decelerateInterpolator

            TransitionManager.beginDelayedTransition(it, transition)
        }

        // Content and error views are always opposite: error true hides content and shows the
        // error group.
        binding.groupContent.visibility = if (hasError) View.GONE else View.VISIBLE
        binding.groupError.visibility = if (hasError) View.VISIBLE else View.GONE
    }

    private fun createCreatableGroup(creatableGroup: ResumeListGroup.Creatable): Section {
        // Tapping the section title calls showEmpty on the view model.
        val groupHeader = TitleItem(creatableGroup.name) { viewModel.showEmpty() }

        val groupItem = creatableGroup.resumes.map { resume ->
            createResumeItem(resume)
        }.let { buildWithItems(groupHeader, items = it) }

        return groupItem
    }

    private fun createResumeItem(resume: Resume): ResumeItem {
        // The current selection is read when each item is built, so fresh items start with the
        // right checked state; later changes reach them through onSelectedResumeChanged.
        val selectedResume = viewModel.state.value?.selectedResume

        return resume.run {
            // Both lambdas capture this resume, so delete and select report the exact object the
            // item was built from.
            ResumeItem(this, id != null && selectedResume?.id == id, { viewModel.onResumeDeleted(resume) }) {
                viewModel.onResumeSelected(resume)
            }
        }
    }
}
