/*
 * A two-step rating prompt shown as a list item. The first answer chooses a follow-up question,
 * and the second answer collapses the item and reports the outcome to ratingEventListener as
 * ItemRatingEvent values. isRatingNow and isNavigateToMarket track the current step. isHidden
 * keeps the item collapsed when it is bound again.
 */
package ru.melrivel.app2.ui.screen.search_result_list.item

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.show
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEvent.Deny
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEvent.Market
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEvent.Rendered
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEvent.SayReasonOfDeny
import ru.melrivel.app2.ui.screen.search_result_list.item.ItemRatingEvent.Thanks

class ItemRating(
    val ratingEventListener: (ItemRatingEvent) -> Unit
) : BaseListItem(R.layout.item_rating) {

    private var isHidden = false
    private var isNavigateToMarket = false
    private var viewRoot: View? = null
    private var isRatingNow = true

    override fun getItem(): Any = this

    /**
     * A visible item emits Rendered on every bind, so one item can report it more than once. The
     * click handlers are set again on each bind and read the flags only when clicked.
     */
    override fun renderView(view: View, positionInAdapter: Int) {
        viewRoot = view
        if (isHidden) {
            hide(view, false)
        } else {
            ratingEventListener.invoke(Rendered)
            view.findViewById<TextView>(R.id.rating_no).setOnClickListener {
                // On the first step, No asks for a reason. On the market step it sends a loyal
                // Thanks with no Deny. On the reason step it sends a non-loyal Thanks followed by
                // Deny.
                if (isRatingNow && !isNavigateToMarket) {
                    askReason(view)
                } else {
                    showThanks(view, isNavigateToMarket, !isNavigateToMarket)
                }
            }
            view.findViewById<TextView>(R.id.rating_yes).setOnClickListener {
                // On the first step, Yes moves to the market question. A second Yes goes to the
                // market or to the reason screen, depending on which question was asked.
                if (isRatingNow) {
                    if (isNavigateToMarket) {
                        navigateMarket(view)
                    } else {
                        askForRate(view)
                    }
                } else {
                    navigateReason(view)
                }
            }
        }
    }

    private fun askForRate(view: View) {
        isNavigateToMarket = true
        view.findViewById<TextView>(R.id.rating_title).apply {
            // The title's current height is written back into its layout params before the text
            // changes, so the new question cannot resize the title.
            val height = this.height
            this.text = context.getString(R.string.rate_app_question)
            val layoutParams = this.layoutParams
            layoutParams.height = height
            this.layoutParams = layoutParams
        }
        view.findViewById<TextView>(R.id.rating_no).apply {
            this.text = context.getString(R.string.rating_not_now)
        }
    }

    private fun navigateMarket(view: View) {
        hide(view)
        // Thanks is marked delayed, so the delegate stores it instead of showing it. It is sent
        // before Market.
        ratingEventListener.invoke(Thanks(isLoyal = true, isDelayed = true))
        ratingEventListener.invoke(Market)
    }

    private fun navigateReason(view: View) {
        hide(view)
        // Same order as navigateMarket, but the Thanks is not loyal and is followed by
        // SayReasonOfDeny.
        ratingEventListener.invoke(Thanks(isLoyal = false, isDelayed = true))
        ratingEventListener.invoke(SayReasonOfDeny)
    }

    private fun askReason(view: View) {
        isRatingNow = false
        view.findViewById<TextView>(R.id.rating_title).apply {
            this.text = context.getString(R.string.like_app_reason)
        }
        view.findViewById<TextView>(R.id.rating_no).apply {
            this.text = context.getString(R.string.rating_not_now)
        }
    }

    private fun showThanks(view: View, isLoyal: Boolean, isDeny: Boolean) {
        hide(view)

        // isDelayed keeps its default of false here, so the delegate shows this message at once.
        ratingEventListener.invoke(Thanks(isLoyal))
        if (isDeny) {
            ratingEventListener.invoke(Deny)
        }
    }

    /**
     * isHidden is set before the view changes, so a rebind during or after the animation takes the
     * path with no animation.
     */
    private fun hide(view: View, withAnim: Boolean = true) {
        isHidden = true
        if (!withAnim) {
            hideWithoutAnim(view)
        } else {
            view.show()
            hideWithAnimation(view)
        }
    }

    private fun hideWithAnimation(view: View) {
        // Height and alpha change together on each frame. For example, at an interpolated fraction
        // of 0.5, a 120 px item is 60 px tall with alpha 0.5.
        ValueAnimator.ofInt(view.height, 0).apply {
            addUpdateListener { animation ->
                val layoutParams = view.layoutParams
                layoutParams.height = animation.animatedValue as Int
                view.layoutParams = layoutParams
                view.alpha = 1 - animation.animatedFraction
            }
            duration = HIDE_ANIM_DURATION
            start()
        }
    }

    private fun hideWithoutAnim(view: View) {
        // This collapses to zero height at once but leaves alpha unchanged.
        view.layoutParams = view.layoutParams.apply { height = 0 }
    }

    companion object {
        private const val HIDE_ANIM_DURATION = 300L
    }
}
