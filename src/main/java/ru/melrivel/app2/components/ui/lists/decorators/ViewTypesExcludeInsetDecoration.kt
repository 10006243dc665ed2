/*
 * Applies InsetDecoration's offsets to every item except those whose view type is in viewTypes.
 */
package ru.melrivel.app2.components.ui.lists.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds inset for every item except passed [viewTypes]
 */
class ViewTypesExcludeInsetDecoration(
    private val viewTypes: List<Int>,
    top: Int = 0,
    bottom: Int = 0,
    left: Int = 0,
    right: Int = 0
) : InsetDecoration(top, bottom, left, right) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A null layout manager gives a null type, which the list never contains, so every item
        // then gets the insets.
        if (viewTypes.contains(parent.layoutManager?.getItemViewType(view))) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
    }
}
