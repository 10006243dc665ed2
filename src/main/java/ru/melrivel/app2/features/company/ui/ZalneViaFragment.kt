/*
 * Shows a company's feedback list: one GroupAdapter first holds a Section wrapping the paged
 * feedback group, and once rating data arrives its contents are replaced by a rating Section
 * followed by that same paging group. The view model is built from the company in the navigation
 * arguments and watches the view lifecycle. It feeds paged feedback, rating data and two loading
 * flags into the views. The paging group is kept in a field, so paged submissions and rating
 * updates each change their own part of the list without rebuilding the other.
 */
package ru.melrivel.app2.features.company.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.paging.map
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import ui.decoration.RectOffsetDecoration
import ui.decoration.SingleTypeSpacingDecoration
import ui.decoration.ViewTypeListDecoration
import ru.melrivel.app2.features.company.ui.lists.items.CompanyRatingItem
import app.company.items.RatingCategoryItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.ui.lists.decorators.GroupDividerDecoration
import ru.melrivel.app2.features.company.R
import ru.melrivel.app2.features.company.databinding.FragmentZalneViaBinding
import ru.melrivel.app2.features.company.presentation.feedback.ZalneViaFragmentViewModelImpl
import ru.melrivel.app2.features.company.ui.lists.items.CompanyPersonFeedbackItem
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.features.company.presentation.feedback.ZalneViaFragmentViewModelImpl as CompanyFeedbackFragmentViewModel
import paging.PagingHelper

class ZalneViaFragment : BaseVMFragment<CompanyFeedbackFragmentViewModel, FragmentZalneViaBinding>() {
    private val navArgs by navArgs<ZalneViaFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_company_feedback

    override val binding by viewBinding(FragmentZalneViaBinding::bind)

    override val hasBackNavigation: Boolean
        get() = false

    /**
     * Koin creates this lazily, so navArgs.company is read on first access and the fragment's
     * arguments must already be set by then.
     */
    override val viewModel: CompanyFeedbackFragmentViewModel by viewModel<ZalneViaFragmentViewModelImpl> {
        parametersOf(navArgs.company)
    }

    /**
     * Created once per fragment instance and reused by both the initial Section and every rating
     * update below.
     */
    private val pagingAdapter = PagingHelper<CompanyPersonFeedbackItem>()
    private val adapter = run {
        val section = Section().apply {
            // While no feedback page has loaded, the section adds no rows at all.
            setHideWhenEmpty(true)
            add(pagingAdapter)
        }
        GroupAdapter<GroupieViewHolder>().apply {
            add(section)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the view lifecycle rather than the fragment's, so the observer goes away
        // with the view.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)

        binding.recyclerView.also {
            it.adapter = adapter
            val feedbackGroupOffset = it.context.resources.getDimensionPixelSize(R.dimen.feedback_offset)
            val feedbackItemOffset = it.context.resources.getDimensionPixelSize(R.dimen.feedback_item_offset)
            val dividerSize = it.context.resources.getDimensionPixelSize(R.dimen.feedback_divider_size)
            val padding = it.resources.getDimensionPixelSize(R.dimen.padding_middle)
            val dividerColor = ContextCompat.getColor(requireContext(), R.color.color_percent_30_black)

            // Decorations run in the order they are added, so the item offsets are applied before
            // the dividers are drawn.
            it.addItemDecoration(
                RectOffsetDecoration(
                    top = feedbackGroupOffset,
                    bottom = feedbackGroupOffset
                )
            )
            // Groupie uses an item's layout id as its view type by default, which is why layout
            // resources select the rows that get spacing and dividers here.
            it.addItemDecoration(
                SingleTypeSpacingDecoration(
                    R.layout.company_person_feedback_item,
                    feedbackGroupOffset,
                    feedbackItemOffset
                )
            )
            it.addItemDecoration(
                ViewTypeListDecoration(
                    padding,
                    dividerColor,
                    viewTypes = listOf(R.layout.item_title)
                )
            )
            it.addItemDecoration(
                GroupDividerDecoration(
                    dividerSize,
                    dividerColor,
                    R.layout.company_person_feedback_item,
                    GroupDividerDecoration.DividerGravity.END
                )
            )
        }

        binding.abAddFeedback.setOnClickListener {
            viewModel.onAddFeedbackClick()
        }

        // Passing the view lifecycle ties each submission to the current view, and each page is
        // mapped to items before it reaches the adapter.
        viewModel.personFeedbacks.observe(viewLifecycleOwner) { data ->
            pagingAdapter.submitData(viewLifecycleOwner.lifecycle, data.map { CompanyPersonFeedbackItem(it) })
        }

        // The whole top-level list is replaced and diffed, with moves detected; re-adding
        // pagingAdapter keeps the already loaded feedback rows below the rating block.
        viewModel.ratingData.observe(viewLifecycleOwner) { ratingData ->
            adapter.update(
                buildList<Group> {
                    add(
                        Section(
                            CompanyRatingItem(
                                ratingData.ratingBlock
                            ),
                            (ratingData.ratings ?: listOf())
                                .mapNotNull {
                                    // Only categories that have a name are shown
                                    if (it.category?.name != null) RatingCategoryItem(it) else null
                                }
                        )
                    )
                    add(pagingAdapter)
                },
                true
            )
        }

        // The progress bar and the list are toggled together, so exactly one of them is visible.
        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.pbLoading.apply {
                isVisible = isLoading
            }

            binding.recyclerView.apply {
                isVisible = !isLoading
            }
        }

        // A separate flag that only drives the add button's progress indicator and leaves the list
        // untouched.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.abAddFeedback.setProgressVisible(isLoading)
        }
    }
}
