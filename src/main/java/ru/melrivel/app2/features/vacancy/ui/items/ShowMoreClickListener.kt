/*
 * Click handler that flips the show-more group's expanded flag, reports the resulting row change,
 * then invokes the item's own callback.
 */
package ru.melrivel.app2.features.vacancy.ui.items

import android.view.View
import app.vacancy.ui.ShowMoreItem

class ShowMoreClickListener(private val showMoreItem: ShowMoreItem) : View.OnClickListener {
    override fun onClick(v: View) {
        showMoreItem.showMoreGroup.run {
            val originalCount = itemCount
            expanded = !expanded
            val c = itemCount
            // Equal counts refresh only the last row; e.g. growing from 3 to 5 inserts two rows
            // starting at index 3.
            if (originalCount == c) {
                notifyItemChanged(c - 1)
            } else if (originalCount > c) {
                notifyItemRangeRemoved(c, originalCount - c)
            } else {
                notifyItemRangeInserted(originalCount, c - originalCount)
            }
        }
        showMoreItem.onClick()
    }
}
