package ru.melrivel.app2.features.search.ui.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the popular professions grid: every chip keeps half of [spacing] on each side, so
 * neighbouring chips are [spacing] apart in both directions.
 */
class PopularProfessionItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = spacing / 2
        outRect.set(half, half, half, half)
    }
}
