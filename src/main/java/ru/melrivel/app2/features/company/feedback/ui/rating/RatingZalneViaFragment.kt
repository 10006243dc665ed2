/*
 * Builds the feedback rating screen: the view model's ratings list becomes a Groupie list of
 * rating rows, and each row sends its changed value back to the view model. The first non-null
 * list fills the adapter with a stepper, a title and the ratings section. Every list after that
 * only replaces the contents of that section. Loading and connection-error flags switch which
 * views are visible. The next and retry buttons only forward clicks to the view model.
 */
package ru.melrivel.app2.features.company.feedback.ui.rating

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import ui.decoration.ExcludingOffsetDecoration
import ui.decoration.IncludingOffsetDecoration
import ui.decoration.SingleTypeDividerDecoration
import app.ui.items3.StepperItem
import ru.melrivel.app2.components.ui.lists.items.TitleDescriptionItem
import kotlin.math.roundToInt
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import ru.melrivel.app2.features.company.feedback.R
import ru.melrivel.app2.features.company.feedback.databinding.FragmentRatingZalneViaBinding
import ru.melrivel.app2.features.company.feedback.presentation.rating.RatingZalneViaFragmentViewModelImpl
import ru.melrivel.app2.features.company.feedback.presentation.rating.RatingField
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment
import ru.melrivel.app2.features.company.feedback.presentation.rating.RatingZalneViaFragmentViewModel

/**
 * Экран оценки компании, на котором пользователь может выставить оценки компании по разным категориям
 */
class RatingZalneViaFragment : BaseVMFragment<RatingZalneViaFragmentViewModel, FragmentRatingZalneViaBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_rating_company_feedback

    override val binding: FragmentRatingZalneViaBinding by viewBinding(FragmentRatingZalneViaBinding::bind)
    override val viewModel: RatingZalneViaFragmentViewModel by stateViewModel<RatingZalneViaFragmentViewModelImpl>()

    /**
     * Kept as a field so each new ratings list updates this one section in place; it is added to
     * the adapter only once.
     */
    private val ratingsSection = Section()

    /**
     * Lazy because getString needs an attached context; it is first read inside the ratings
     * observer.
     */
    private val stepperSection by lazy {
        Section().apply {
            add(StepperItem(getString(R.string.title_rating_company_feedback_tab_items)))
        }
    }

    /**
     * The adapter belongs to the fragment instance, not the view, so after the view is recreated
     * its groupCount is no longer zero and the groups are not added twice.
     */
    private val feedbacksAdapter by lazy {
        GroupAdapter<GroupieViewHolder>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            abNext.setOnClickListener { viewModel.onNextClicked() }

            abConnectionErrorAction.setOnClickListener { viewModel.onReloadClick() }

            with(recyclerView) {
                adapter = feedbacksAdapter

                val spaceMedium = context.resources.getDimensionPixelSize(R.dimen.space_medium)

                val offset = resources.getDimensionPixelSize(R.dimen.space_super_small)
                val dividerColor = ContextCompat.getColor(requireContext(), R.color.divider)

                // Groupie uses an item's layout id as its view type, so these decorations pick
                // their rows by layout: the stepper, the title row and the rating rows.
                addItemDecoration(
                    ExcludingOffsetDecoration(
                        listOf(R.layout.stepper_item),
                        spaceMedium,
                        spaceMedium
                    )
                )

                addItemDecoration(
                    IncludingOffsetDecoration(
                        viewTypes = listOf(R.layout.item_title_description),
                        bottom = spaceMedium
                    )
                )

                addItemDecoration(
                    SingleTypeDividerDecoration(
                        offset,
                        dividerColor,
                        R.layout.item_company_rating_change_value,
                        spaceMedium,
                        false,
                        false
                    )
                )
            }
        }

        viewModel.apply {
            // A null list is ignored, so the current rows stay on screen.
            ratings.observe(viewLifecycleOwner) { categoryRatings: List<RatingField>? ->
                categoryRatings ?: return@observe

                // An empty adapter means this is the first data, so the fixed rows are added in
                // display order: stepper, title, then ratings.
                if (feedbacksAdapter.groupCount == 0) {
                    feedbacksAdapter.add(stepperSection)
                    feedbacksAdapter.add(TitleDescriptionItem(title = getString(R.string.title_rating_company_feedback_title), null))
                    feedbacksAdapter.add(ratingsSection)
                }

                // Section.update diffs the new items against the old ones. Categories without a
                // name are dropped before mapping. The callback captures each row's own category
                // and rounds the float from the view, so 3.6 sends 4 and 2.5 sends 3.
                ratingsSection.update(
                    categoryRatings.filter { it.category.name != null }.map { ratingField: RatingField ->
                        CompanyRatingChangeValueItem(
                            id = ratingField.category.id,
                            title = ratingField.category.name ?: "",
                            description = ratingField.category.description,
                            rating = ratingField.ratingValue.toFloat(),
                            ratingChangedCallback = { value: Float ->
                                viewModel.updateRating(ratingField.category, value.roundToInt())
                            },
                            showError = ratingField.isDisplayError
                        )
                    }
                )
            }

            // While loading, the list and the next button are hidden and only the progress bar
            // shows.
            isLoading().observe(viewLifecycleOwner) { isLoading: Boolean ->
                binding.recyclerView.isVisible = !isLoading
                binding.abNext.isVisible = !isLoading
                binding.pbLoading.isVisible = isLoading
            }

            // The error panel is driven by its own flag, separate from the loading state.
            hasConnectionError.observe(viewLifecycleOwner) { hasError: Boolean ->
                binding.llConnectionError.isVisible = hasError
            }
        }
    }
}
