/*
 * Supplies three margin sizes in pixels, each read from the RecyclerView's resources on first
 * access and then reused.
 */
package ru.melrivel.app2.features.resume.create.ui.utils

import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.R

class ResumeBlocksDecorationHelper(val recyclerView: RecyclerView) {

    /**
     * getDimensionPixelSize converts the dimension to a whole pixel count.
     */
    val smallMargin by lazy {
        recyclerView.resources.getDimensionPixelSize(R.dimen.margin_small)
    }

    val mediumMargin by lazy {
        recyclerView.resources.getDimensionPixelSize(R.dimen.margin_medium)
    }

    val largeMargin by lazy {
        recyclerView.resources.getDimensionPixelSize(R.dimen.margin_large)
    }

}
