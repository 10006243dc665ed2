package ru.melrivel.app2.features.search.ui.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal stories row: the first and last stories keep [edgeSpacing] from the
 * row's edges, neighbouring stories are [itemSpacing] apart.
 */
class StoriesItemDecoration(
    private val edgeSpacing: Int,
    private val itemSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) edgeSpacing else itemSpacing
        outRect.right = if (position == state.itemCount - 1) edgeSpacing else 0
    }
}
