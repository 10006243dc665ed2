/*
 * Reads the medium and small margin dimensions in pixels from the RecyclerView's resources,
 * lazily, so each lookup happens once.
 */
package ru.melrivel.app2.features.search.ui

import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.features.search.R

internal class SearchMainDecorationHelper(private val recyclerView: RecyclerView) {

    val mediumMargin by lazy { recyclerView.resources.getDimensionPixelSize(R.dimen.margin_medium) }
    val smallMargin by lazy { recyclerView.resources.getDimensionPixelSize(R.dimen.margin_small) }
}
