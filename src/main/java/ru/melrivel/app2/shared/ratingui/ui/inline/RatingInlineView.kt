/*
 * Card view hosting an inflated rating bar. User-chosen ratings go to onRatingClickListener as
 * integers, and setRating applies ratings from code. While attached, layout and scroll callbacks
 * check visibility. On each transition from hidden to visible, the view calls onShowRating on
 * viewModel, so that property must be set before the view can appear.
 */
package ru.melrivel.app2.shared.ratingui.ui.inline

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView
import ru.melrivel.app2.shared.ratingui.databinding.InlineRatingViewBinding

class RatingInlineView : CardView {

    constructor(context: Context) : super(context) {
        disableMoveEventInTouchListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        disableMoveEventInTouchListener()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        disableMoveEventInTouchListener()
    }

    /**
     * Inflated lazily and attached to this view. The init block is its first access, so the layout
     * exists before the constructor bodies register the touch listener.
     */
    private val binding by lazy { InlineRatingViewBinding.inflate(LayoutInflater.from(context), this, true) }

    lateinit var viewModel: RatingInlineViewModel
    var onRatingClickListener: ((Int) -> Unit)? = null

    /**
     * Listeners are kept in lazy properties so that the same instances can be removed on detach.
     */
    private val onGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener { dispatchViewOnScreen() }
    }

    private val onScrollChangeListener by lazy {
        ViewTreeObserver.OnScrollChangedListener { dispatchViewOnScreen() }
    }

    //Нужно проверить, попадает ли кью-бар на экран, но onScreenListener срабатывает только для
    //слоев, в рамках которых происходит прокрутка. Поэтому проверяем слои и глобальный и scroll

    private fun disableMoveEventInTouchListener() {
        // Returning true for ACTION_MOVE consumes drag events without passing them to the rating
        // bar, so dragging never changes the rating. All other events reach the bar's own
        // onTouchEvent.
        binding.inlineRatingView.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action != MotionEvent.ACTION_MOVE)
                binding.inlineRatingView.onTouchEvent(motionEvent)
            else true
        }
    }

    /**
     * Last known visibility, used to detect hidden-to-visible transitions.
     */
    private var isRatingOnScreen = false

    /**
     * Only user-initiated changes are reported, so setRating does not trigger the listener. A
     * rating of 4.0f arrives as 4.
     */
    init {
        binding.inlineRatingView.setOnRatingChangeListener { _, rating, fromUser ->
            if (fromUser) onRatingClickListener?.invoke(rating.toInt())
        }
    }

    fun setRating(rating: Int) {
        binding.inlineRatingView.rating = rating.toFloat()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val observer = binding.root.viewTreeObserver
        // Listeners are added only while the observer is alive, since a dead observer throws on
        // use.
        if (observer.isAlive) {
            observer.addOnGlobalLayoutListener(onGlobalLayoutListener)
            observer.addOnScrollChangedListener(onScrollChangeListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val observer = viewTreeObserver
        if (observer.isAlive) {
            observer.removeOnGlobalLayoutListener(onGlobalLayoutListener)
            observer.removeOnScrollChangedListener(onScrollChangeListener)
        }
        // Resetting the flag makes the next appearance after reattach call onShowRating again.
        isRatingOnScreen = false
    }

    /**
     * getLocalVisibleRect is true when any part is visible. Scrolling into view calls onShowRating
     * once, further scrolls while visible do nothing, and scrolling out and back calls it again.
     */
    @Suppress("LabeledExpression")
    internal fun dispatchViewOnScreen(): Unit = getLocalVisibleRect(Rect()).let { actualState ->
        if (actualState != isRatingOnScreen) {
            isRatingOnScreen = actualState
            if (isRatingOnScreen) viewModel.onShowRating()
        }
    }

}
