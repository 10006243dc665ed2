/*
 * Applies InsetDecoration's offsets only to items whose view type is in viewTypes; other items get
 * nothing from this decoration.
 */
package ru.melrivel.app2.components.ui.lists.decorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewTypesInsetDecoration(
    private val viewTypes: List<Int>,
    top: Int = 0,
    bottom: Int = 0,
    left: Int = 0,
    right: Int = 0
) : InsetDecoration(top, bottom, left, right) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no layout manager the type is null, so no item gets the insets.
        if (viewTypes.contains(parent.layoutManager?.getItemViewType(view))) {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
