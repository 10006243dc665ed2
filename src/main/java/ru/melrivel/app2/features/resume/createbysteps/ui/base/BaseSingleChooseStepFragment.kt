/*
 * Drives one single-choice step of step-by-step resume creation: a list of selectable options, a
 * title, a next button and an optional note under it, all rendered from the view model's state.
 * Subclasses supply the item views and list decorations, and the base class wires them into a
 * single Groupie section. In onViewCreated, each UI piece observes its own slice of the state
 * through distinctUntilChangedMap, so a widget is only touched when its slice changes. User
 * actions flow back as view model calls: next click, item selection, note click, and the
 * visibility picked in a bottom sheet result.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.base

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import viewmodel.SingleChooseViewModel
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.features.resume.createbysteps.databinding.CreateResumeSinglechooseStepFragmentBinding
import ru.melrivel.app2.features.resume.createbysteps.presentation.base.SingleChooseStateAdditionalInfo
import ru.melrivel.app2.shared.core.extensions.distinctUntilChangedMap
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

/**
 * T is the payload type of each option and VM must expose the matching single-choice state and
 * callbacks.
 */
abstract class BaseSingleChooseStepFragment<T : Any, VM : SingleChooseViewModel<T>> :
    BaseVMFragment<VM, CreateResumeSinglechooseStepFragmentBinding>() {

    override val binding by viewBinding(CreateResumeSinglechooseStepFragmentBinding::bind)

    /**
     * The only group in the adapter; onItemsUpdated replaces its contents rather than swapping
     * adapters.
     */
    private val contentGroup by lazy {
        Section()
    }

    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        add(contentGroup)
    }

    /**
     * Called once per onViewCreated, and every returned decoration is added to rvContent, so
     * repeated view creation starts from a fresh RecyclerView.
     */
    abstract fun getItemDecorations(): List<RecyclerView.ItemDecoration>

    /**
     * Lazy because resources are only reachable once the fragment is attached; subclasses can use
     * these margins inside getItemDecorations.
     */
    protected val mediumMargin by lazy { resources.getDimensionPixelSize(R.dimen.medium_margin) }
    protected val verySmallMargin by lazy { resources.getDimensionPixelSize(R.dimen.very_small_margin) }

    override val layoutId: Int
        get() = R.layout.create_resume_singlechoose_step_fragment

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including a return from the back stack, not only on first
        // show.
        viewModel.onPageShown()

        binding.abNext.setOnClickListener {
            viewModel.onNextClick()
        }
        binding.rvContent.apply {
            adapter = this@BaseSingleChooseStepFragment.adapter
            getItemDecorations().forEach(::addItemDecoration)
        }

        // Progress and list swap visibility, so exactly one of them is shown at a time.
        viewModel.state
            .distinctUntilChangedMap { it.isLoading }
            .observe(viewLifecycleOwner) { isLoading ->
                binding.progress.isVisible = isLoading
                binding.rvContent.isVisible = !isLoading
            }

        viewModel.state
            .distinctUntilChangedMap { it.items }
            .observe(viewLifecycleOwner, ::onItemsUpdated)

        viewModel.state
            .distinctUntilChangedMap { it.title }
            .observe(viewLifecycleOwner) { title ->
                binding.tvTitle.text = title
            }

        // Both flags are mapped together so a change in either one re-evaluates the button's
        // visibility.
        viewModel.state
            .distinctUntilChangedMap { Pair(it.showButton, it.isLoading) }
            .observe(viewLifecycleOwner) { (showButton, isLoading) ->
                binding.abNext.isVisible = !isLoading && showButton
            }

        viewModel.state
            .distinctUntilChangedMap { it.buttonTitle }
            .observe(viewLifecycleOwner) { buttonTitle ->
                binding.abNext.text = buttonTitle
            }

        // The note follows the same visibility rule as the button unless it is GONE. Its click
        // listener is set again on every emission so it carries the current value. Values other
        // than SKIPPABLE and NON_SKIPPABLE keep the previous text.
        viewModel.state
            .distinctUntilChangedMap { Triple(it.buttonAdditionalInfo, it.showButton, it.isLoading) }
            .observe(viewLifecycleOwner) { (buttonAdditionalInfo, showButton, isLoading) ->
                if (buttonAdditionalInfo == SingleChooseStateAdditionalInfo.GONE) {
                    binding.tvAdditionalInfo.isVisible = false
                } else {
                    binding.tvAdditionalInfo.isVisible = showButton && !isLoading
                    binding.tvAdditionalInfo.setOnClickListener {
                        viewModel.onAdditionalInfoClick(buttonAdditionalInfo)
                    }
                    when (buttonAdditionalInfo) {
                        SingleChooseStateAdditionalInfo.SKIPPABLE ->
                            binding.tvAdditionalInfo.text = buildStyledText(
                                title = getString(R.string.skippable)
                            )

                        SingleChooseStateAdditionalInfo.NON_SKIPPABLE -> {
                            binding.tvAdditionalInfo.text = buildStyledText(
                                title = getString(R.string.non_skippable)
                            )
                        }
                        else -> {}
                    }
                }
            }

        // The key and bundle field must match what the visibility bottom sheet posts. A missing
        // parcelable reaches the view model as null.
        setFragmentResultListener("ResumeVisibilityBottomSheetDialog") { _, bundle ->
            val visibilitySetting =
                bundle.getParcelable<VisibilitySetting>("selected_visibility")
            viewModel.onVisibilitySelected(visibilitySetting)
        }
    }

    /**
     * A null list clears the section by updating it with an empty list. Each item's selection
     * callback routes back to viewModel.onItemSelected.
     */
    private fun onItemsUpdated(list: List<SelectableData<T>>?) {
        contentGroup.update(
            list?.map { item ->
                createSelectableItem({ viewModel.onItemSelected(it) }, item)
            } ?: emptyList())
    }

    // Appends the mandatory marker to the title and colors only the marker
    private fun buildStyledText(
        title: String
    ): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            val mandatoryTitle = getString(R.string.mandatory)
            append(title)
            append(mandatoryTitle)

            // The span covers only the appended marker. For example, with a 4-character title and
            // a 1-character marker, the length is 5 and the span runs from 4 to 5.
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.sf_default_deny
                    )),
                length - mandatoryTitle.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Builds the row for one option. The row must call onSelected for the selection to reach the
     * view model.
     */
    abstract fun createSelectableItem(
        onSelected: (data: SelectableData<T>) -> Unit,
        item: SelectableData<T>
    ): Item<*>
}
