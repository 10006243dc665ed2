/*
 * Steers a RecyclerView's downward scrolling so that a child matching isTargetView ends with its
 * vertical center on the list's center, then calls onDone. attachRecyclerView must run before
 * setEnabled, which reads the lateinit field. Enabling installs a touch listener, a child-attach
 * listener and a scroll listener. The child-attach listener keeps attentionView pointing at a
 * matching child while one is attached, and the scroll listener reads it on each scroll.
 */
package ru.melrivel.app2.components.ui.utils

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import jb.AttentionTouchListener

class AttentionViewScroller(
    private val isTargetView: (View) -> Boolean,
    val onDone: () -> Unit
) {

    companion object {
        /**
         * Extrapolates the current scroll step: with dy = 20, the finishing scroll starts once the
         * target center is within 200 px below the list center.
         */
        private const val DISTANCE_MULTIPLIER = 10
    }

    private lateinit var recyclerView: RecyclerView
    private var attached = false

    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            if (isTargetView(view)) {
                attentionView = view
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            if (isTargetView(view)) {
                attentionView = null
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        var pendingStop = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Falls back to scanning the attached children when nothing is cached; upward or zero
            // scrolls are ignored.
            val targetView: View = attentionView ?: findAttentionView() ?: return
            if (dy <= 0) {
                return
            }
            val targetViewTop = IntArray(2)
            targetView.getLocationOnScreen(targetViewTop)
            // Screen y plus half the height gives the vertical center, for example top 800 and
            // height 100 give 850.
            val targetViewCenter = targetViewTop.last() + targetView.height / 2

            val recyclerViewTop = IntArray(2)
            recyclerView.getLocationOnScreen(recyclerViewTop)
            val recyclerViewCenter = recyclerViewTop.last() + recyclerView.height / 2

            // When the target is close to the center, finish with a smooth scroll that stops exactly there
            if (!userTouching && !pendingStop && targetViewCenter - dy * DISTANCE_MULTIPLIER <= recyclerViewCenter) {
                // Set before the smooth scroll so that later frames of that scroll do not start it
                // again.
                pendingStop = true
                recyclerView.smoothScrollBy(0, targetViewCenter - recyclerViewCenter)
            }

            // Once the target center reaches or passes the list center, any smooth scroll started
            // above is stopped before onDone runs.
            if (targetViewCenter <= recyclerViewCenter) {
                if (pendingStop) {
                    pendingStop = false
                    recyclerView.stopScroll()
                }
                onDone()
            }
        }
    }

    private var attentionView: View? = null
    internal var userTouching = false

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = AttentionTouchListener(this)

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            // The guard keeps repeated enable calls from registering the listeners twice.
            if (!attached) {
                userTouching = false
                scrollListener.pendingStop = false
                attentionView = findAttentionView()
                recyclerView.setOnTouchListener(touchListener)
                recyclerView.addOnChildAttachStateChangeListener(childAttachListener)
                recyclerView.addOnScrollListener(scrollListener)
                attached = true
            }
        } else {
            attentionView = null
            recyclerView.setOnTouchListener(null)
            recyclerView.removeOnChildAttachStateChangeListener(childAttachListener)
            recyclerView.removeOnScrollListener(scrollListener)
            attached = false
        }
    }

    /**
     * Returns the first attached child that matches, or null.
     */
    private fun findAttentionView(): View? {
        return recyclerView.children.find { isTargetView(it) }
    }
}
