/*
 * A list row that holds an inline rating view, a click callback and a collapsed state.
 * setViewModel and hide may be called before or after the row is drawn. Each stores its value in a
 * field and applies it to the binding only when one exists. renderView then applies whatever was
 * stored earlier, so no call order is required. Until renderView runs, getRatingView returns null.
 */
package ru.melrivel.app2.features.search.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import ru.melrivel.app2.R
import ru.melrivel.app2.databinding.ItemInlineRatingBinding
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.shared.ratingui.ui.inline.RatingInlineViewModel

class ItemInlineRating(private val onRatingClickListener: (Int) -> Unit) : BaseListItem(R.layout.item_inline_rating) {

    /**
     * Null until renderView runs, so every use goes through a safe call.
     */
    private var binding: ItemInlineRatingBinding? = null
    private var viewModel: RatingInlineViewModel? = null
    /**
     * Only hide changes this, and nothing sets it back to true, so a hidden row stays collapsed
     * for the life of this object.
     */
    private var isVisible = true

    override fun renderView(view: View, positionInAdapter: Int) {
        ItemInlineRatingBinding.bind(view).apply {
            binding = this
            vacancySearchInlineRating.onRatingClickListener = onRatingClickListener
            // Covers the case where setViewModel ran before the view existed, and its call to
            // setViewModelToView did nothing.
            setViewModelToView()
            updateVisibility()
            // Margins are reset on each render, so a recycled view never keeps the margins of an
            // earlier use.
            vacancySearchInlineRating.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = 0
                bottomMargin = view.context.resources
                    .getDimensionPixelSize(R.dimen.item_rating_view_search_result_margin_bottom)
            }
        }
    }

    fun setViewModel(viewModel: RatingInlineViewModel) {
        this.viewModel = viewModel
        setViewModelToView()
    }

    private fun setViewModelToView() {
        // Does nothing unless both the view model and the binding are present, so it is safe to
        // call at any point.
        viewModel?.let { binding?.vacancySearchInlineRating?.viewModel = it }
    }

    private fun updateVisibility() {
        // Collapse the item to zero height when hidden
        binding?.root?.updateLayoutParams {
            // Setting the height to zero keeps the row in the adapter while it takes no space on
            // screen.
            height = if (isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
    }

    fun hide() {
        isVisible = false
        updateVisibility()
    }

    fun getRatingView() = binding?.vacancySearchInlineRating

    override fun getItem() = this
}
