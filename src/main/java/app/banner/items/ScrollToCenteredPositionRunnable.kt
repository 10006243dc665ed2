/*
 * Scrolls a RecyclerView horizontally so the item at position lands where the carousel's snap
 * helper would snap it, then makes the list visible. If that position has no view holder yet, it
 * jumps there and reposts itself. This repeats on later frames until the view exists.
 */
package app.banner.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.features.search.ui.items.RecommendationsCarouselItem

class ScrollToCenteredPositionRunnable(
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val item: RecommendationsCarouselItem,
    private val smooth: Boolean
) : Runnable {

    override fun run() {
        val view = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
        if (view == null) {
            // The item is not laid out yet: bring it on screen and retry on the next frame
            recyclerView.scrollToPosition(position)
            recyclerView.post(ScrollToCenteredPositionRunnable(recyclerView, position, item, smooth))
        } else {
            val dx = recyclerView.layoutManager?.let {
                // Index 0 of the snap distance is the x offset. With no layout manager the offset
                // is 0, so nothing scrolls but the list still becomes visible.
                item.snapHelper.calculateDistanceToFinalSnap(it, view)[0]
            } ?: 0

            if (smooth) {
                recyclerView.smoothScrollBy(dx, 0)
            } else {
                recyclerView.scrollBy(dx, 0)
            }
            recyclerView.visibility = View.VISIBLE
        }
    }
}
