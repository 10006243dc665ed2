package app.ui.snap

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

/** Хелпер, который не выравнивает список у первого и последнего элемента */
class EdgeAwareSnapHelper : LinearSnapHelper() {

    /**
     * Returning null means no snap, so the list stays where it stopped. Other layout managers
     * always get the parent's snap target.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemIndex = layoutManager.findFirstCompletelyVisibleItemPosition()
            val atStart = firstVisibleItemIndex == 0

            val lastVisibleItemIndex = layoutManager.findLastCompletelyVisibleItemPosition()
            // For example, with 10 items, atEnd holds when the last visible index is 9.
            val atEnd = lastVisibleItemIndex == layoutManager.itemCount - 1

            /* Если до искомой стороны меньше одного шага, значит мы близко к этой стороне и
            должны перестать "снэпиться" */
            val shouldStopSnap = atStart || atEnd
            // Snapping stops at either edge, so the first and last items are never pulled off the
            // list's boundary.
            if (shouldStopSnap) {
                return null
            }
        }
        return super.findSnapView(layoutManager)
    }
}
