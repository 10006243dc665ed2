/*
 * Lets a fragment wire an inline rating widget to two view models. The implementer supplies the
 * screen's RatingFragmentViewModel, the shared RatingInlineViewModel, a lookup for the inline view
 * and hideRating. initRatingObserver subscribes to both view models' LiveData and sends each event
 * to a default method here. Those methods reset or toggle the widget, forward clicks, show a
 * thanks snackbar, open the market, or navigate to the rate-us or feedback destination. Because it
 * uses viewLifecycleOwner, initRatingObserver must be called after the fragment's view exists, and
 * the observers stop when that view is destroyed.
 */
package ru.melrivel.app2.ui.screen.searchresultlist.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.shared.core.ui.fragment.showTopSnackBar
import ru.melrivel.app2.shared.ratingui.ui.feedback.RatingFeedbackFragmentArgs
import ru.melrivel.app2.shared.ratingui.ui.inline.RatingInlineView
import ru.melrivel.app2.shared.ratingui.ui.inline.RatingInlineViewModel
import ru.melrivel.app2.shared.ratingui.ui.rateus.RateUsDialogFragmentArgs
import ru.melrivel.app2.shared.ratingui.utils.OpenMarketUtils

interface RatingFragment {
    val viewModel: RatingFragmentViewModel

    fun findInlineRatingView(): RatingInlineView?

    val ratingInlineViewModel: RatingInlineViewModel

    fun hideRating()

    /**
     * Clears the widget's selection by setting rating 0, and does nothing when the view lookup
     * returns null.
     */
    fun resetRating() {
        val findInlineRatingView = findInlineRatingView()
        if (findInlineRatingView != null) {
            findInlineRatingView.setRating(0)
        }
    }

    /**
     * The cast requires the RatingInlineView implementation to be a View subclass; otherwise it
     * throws ClassCastException.
     */
    fun showRating() {
        val findInlineRatingView = findInlineRatingView()
        if (findInlineRatingView != null) {
            (findInlineRatingView as View).visibility = View.VISIBLE
        }
    }

    /**
     * Builds a new OpenMarketUtils from the given context on every call.
     */
    fun showRatingMarket(context: Context) {
        OpenMarketUtils(context).openMarket()
    }

    /**
     * Passes the inline view model's source with the chosen rating as the destination's arguments;
     * showRatingFeedback below does the same for the feedback destination.
     */
    fun showRatingMarketPopup(fragment: Fragment, rating: Int) {
        fragment.findNavController().safeNavigate(
            R.id.rating_rate_us_navigation,
            RateUsDialogFragmentArgs(ratingInlineViewModel.source, rating).toBundle()
        )
    }

    fun showRatingFeedback(fragment: Fragment, rating: Int) {
        fragment.findNavController().safeNavigate(
            R.id.rating_feedback_navigation,
            RatingFeedbackFragmentArgs(ratingInlineViewModel.source, rating).toBundle()
        )
    }

    fun initRatingObserver(fragment: Fragment) {
        // Only true emissions reset the widget; false is ignored.
        viewModel.onResetRating.observe(fragment.viewLifecycleOwner) {
            if (it) {
                resetRating()
            }
        }
        // Clicks reported by the screen view model go to the inline view model, which decides
        // which follow-up LiveData fires.
        viewModel.onRatingClick.observe(fragment.viewLifecycleOwner) { rating ->
            ratingInlineViewModel.onRatingClick(rating)
        }
        viewModel.onRatingSuccessRate.observe(fragment.viewLifecycleOwner) { isShowRatingSuccess ->
            if (isShowRatingSuccess) {
                val rootView = fragment.requireActivity().window.decorView.rootView
                val string = fragment.getString(R.string.inline_rating_sent_thanks_message)
                fragment.showTopSnackBar(rootView, string, 12)
                // After showing the snackbar, writes false through the success use case.
                viewModel.showedRateMsg()
            }
        }
        // false hides the widget through the implementer's hideRating; true makes it visible.
        ratingInlineViewModel.showRating.observe(fragment.viewLifecycleOwner) {
            if (!it) {
                hideRating()
            } else {
                showRating()
            }
        }
        // The emitted value is ignored; every emission opens the market.
        ratingInlineViewModel.showRatingMarket.observe(fragment.viewLifecycleOwner) {
            showRatingMarket(fragment.requireContext())
        }
        ratingInlineViewModel.showRatingMarketPopup.observe(fragment.viewLifecycleOwner) { rating ->
            showRatingMarketPopup(fragment, rating)
        }
        ratingInlineViewModel.showRatingFeedback.observe(fragment.viewLifecycleOwner) { rating ->
            showRatingFeedback(fragment, rating)
        }
    }
}
