/*
 * Pads each RecyclerView item by four fixed offsets set at construction.
 */
package ru.melrivel.app2.components.ui.lists.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same offsets on each side.
 */
open class InsetDecoration(
    private val top: Int = 0,
    private val bottom: Int = 0,
    private val left: Int = 0,
    private val right: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rect.set takes left, top, right, bottom, unlike the constructor's top-first order; zero
        // offsets leave items touching.
        outRect.set(left, top, right, bottom)
    }
}
